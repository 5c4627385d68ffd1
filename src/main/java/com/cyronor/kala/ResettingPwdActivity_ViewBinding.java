/*
 * Binds ResettingPwdActivity's eight view fields from its layout. Clicks on the back image and the
 * confirm button go to onViewClicked through debounced listeners. The two clickable views are kept
 * so unbind can detach their listeners. unbind nulls every field and clears the target first, so
 * calling it twice throws IllegalStateException.
 */
package com.cyronor.kala;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ALL")
public class ResettingPwdActivity_ViewBinding implements Unbinder {
  private ResettingPwdActivity target;

  private View backImgView;
  private View btnConfirmView;

  @UiThread
  public ResettingPwdActivity_ViewBinding(ResettingPwdActivity target) {
    // Searches from the window's decor view, which needs the content view set beforehand, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResettingPwdActivity_ViewBinding(final ResettingPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout without
    // back_img cannot be bound.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Clicks that arrive before the previous one has been handled are ignored, so onViewClicked
    // runs once per tap.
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
    target.mEdNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'mEdNewPwd'", EditText.class);
    target.mEdConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_confirm_new_pwd, "field 'mEdConfirmNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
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
    ResettingPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEdNewPwd = null;
    target.mEdConfirmNewPwd = null;
    target.mBtnConfirm = null;

    // Detaching the listeners drops the references from these views back to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
