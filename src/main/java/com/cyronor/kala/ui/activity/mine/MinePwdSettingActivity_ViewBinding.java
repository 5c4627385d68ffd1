/*
 * Binds MinePwdSettingActivity's header and password views from a view tree and wires three of
 * them to the activity's onViewClicked. The constructor looks up each required view by id and
 * casts it into the activity's field. For clickable views it also keeps the view in a private
 * field, so unbind can later detach the listener. unbind clears the activity fields and the
 * listeners, and it can succeed only once per binding.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class MinePwdSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private MinePwdSettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View backImgView;
  private View tvPwdView;
  private View tvPwdPayView;

  @UiThread
  public MinePwdSettingActivity_ViewBinding(MinePwdSettingActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePwdSettingActivity_ViewBinding(final MinePwdSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'mTvPwd' and method 'onViewClicked'");
    target.mTvPwd = Utils.castView(view, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_pay, "field 'mTvPwdPay' and method 'onViewClicked'");
    target.mTvPwdPay = Utils.castView(view, R.id.tv_pwd_pay, "field 'mTvPwdPay'", TextView.class);
    tvPwdPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePwdSettingActivity target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvPwd = null;
    target.mTvPwdPay = null;

    // Removing the listener ends the view's reference back to the activity through the anonymous
    // class.
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvPwdPayView.setOnClickListener(null);
    tvPwdPayView = null;
  }
}
