/*
 * Binds MineSettingActivity's views from a view tree and routes nine clickable views to its
 * onViewClicked. Each clickable view is looked up by id, cast into an activity field where one
 * exists, and stored in a private field here so unbind can remove its listener. The remaining
 * views are only cast into activity fields. unbind clears the activity's eleven fields and the
 * nine listeners, and it fails if run a second time.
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

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private MineSettingActivity target;

  /**
   * Each of these nine views holds a listener set in the constructor and is kept only so unbind
   * can detach it.
   */
  private View backImgView;
  private View tvChangeBalanceView;
  private View tvPwdSettingView;
  private View tvAddressManageView;
  private View tvCallUsView;
  private View tvVersionMsgView;
  private View aboutUsView;
  private View tvWechatCommonView;
  private View tvChangeMobileView;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Searches the window's decor view, which holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the tree; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id; the
    // debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_balance, "field 'mTvChangeBalance' and method 'onViewClicked'");
    target.mTvChangeBalance = Utils.castView(view, R.id.tv_change_balance, "field 'mTvChangeBalance'", TextView.class);
    tvChangeBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_setting, "field 'mTvPwdSetting' and method 'onViewClicked'");
    target.mTvPwdSetting = Utils.castView(view, R.id.tv_pwd_setting, "field 'mTvPwdSetting'", TextView.class);
    tvPwdSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_manage, "field 'mTvAddressManage' and method 'onViewClicked'");
    target.mTvAddressManage = Utils.castView(view, R.id.tv_address_manage, "field 'mTvAddressManage'", TextView.class);
    tvAddressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_us, "field 'mTvCallUs' and method 'onViewClicked'");
    target.mTvCallUs = Utils.castView(view, R.id.tv_call_us, "field 'mTvCallUs'", TextView.class);
    tvCallUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_msg, "field 'mTvVersionMsg' and method 'onViewClicked'");
    target.mTvVersionMsg = Utils.castView(view, R.id.tv_version_msg, "field 'mTvVersionMsg'", TextView.class);
    tvVersionMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "field 'mAboutUs' and method 'onViewClicked'");
    target.mAboutUs = Utils.castView(view, R.id.about_us, "field 'mAboutUs'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no matching field in the activity, so it is only found and given a listener,
    // never cast or assigned.
    view = Utils.findRequiredView(source, R.id.tv_wechat_common, "method 'onViewClicked'");
    tvWechatCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as above: bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_change_mobile, "method 'onViewClicked'");
    tvChangeMobileView = view;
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
    MineSettingActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvChangeBalance = null;
    target.mTvPwdSetting = null;
    target.mTvAddressManage = null;
    target.mTvCallUs = null;
    target.mTvVersionMsg = null;
    target.mAboutUs = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the anonymous classes.
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvChangeBalanceView.setOnClickListener(null);
    tvChangeBalanceView = null;
    tvPwdSettingView.setOnClickListener(null);
    tvPwdSettingView = null;
    tvAddressManageView.setOnClickListener(null);
    tvAddressManageView = null;
    tvCallUsView.setOnClickListener(null);
    tvCallUsView = null;
    tvVersionMsgView.setOnClickListener(null);
    tvVersionMsgView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    tvWechatCommonView.setOnClickListener(null);
    tvWechatCommonView = null;
    tvChangeMobileView.setOnClickListener(null);
    tvChangeMobileView = null;
  }
}
