/*
 * Binds MineCenterActivity's views from a root view into the activity's fields and sends clicks on
 * the back image and seven rows to its single onViewClicked handler. The constructor looks up each
 * view by id and casts it to the field's type. For each clickable view it also keeps a private
 * reference and installs a debouncing listener. unbind reverses this: it nulls the activity's
 * fields, detaches each listener and drops the references. Every lookup is required, so the layout
 * must already be set; unbind works once per binding.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class MineCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind uses null here as the sign that the bindings
   * were already cleared.
   */
  private MineCenterActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind can still detach its listener
   * after the activity's own fields have been nulled.
   */
  private View view2131230782;

  private View view2131231175;

  private View view2131231179;

  private View view2131231167;

  private View view2131231177;

  private View view2131231184;

  private View view2131231173;

  private View view2131231170;

  @UiThread
  public MineCenterActivity_ViewBinding(MineCenterActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity window;
    // this only finds them once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCenterActivity_ViewBinding(final MineCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and uses this description string
    // in its message, so a layout without back_img fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // Every clickable view funnels into the same onViewClicked(View), which has to tell them apart
    // by the clicked view's id; the debouncing listener drops rapid repeat clicks before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in the
    // binding's own fields, since unbind has no listener to remove from them.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_icon, "field 'mRlIcon' and method 'onViewClicked'");
    target.mRlIcon = Utils.castView(view, R.id.rl_icon, "field 'mRlIcon'", RelativeLayout.class);
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onViewClicked'");
    target.mRlName = Utils.castView(view, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'mRlAccount' and method 'onViewClicked'");
    target.mRlAccount = Utils.castView(view, R.id.rl_account, "field 'mRlAccount'", RelativeLayout.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_code, "field 'mRlInviteCode' and method 'onViewClicked'");
    target.mRlInviteCode = Utils.castView(view, R.id.rl_invite_code, "field 'mRlInviteCode'", RelativeLayout.class);
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mImgRightRow = Utils.findRequiredViewAsType(source, R.id.img_right_row, "field 'mImgRightRow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'mRlScan' and method 'onViewClicked'");
    target.mRlScan = Utils.castView(view, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_no, "field 'mRlCardNo' and method 'onViewClicked'");
    target.mRlCardNo = Utils.castView(view, R.id.rl_card_no, "field 'mRlCardNo'", RelativeLayout.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'mRlBank' and method 'onViewClicked'");
    target.mRlBank = Utils.castView(view, R.id.rl_bank, "field 'mRlBank'", RelativeLayout.class);
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMineSeltRoot = Utils.findRequiredViewAsType(source, R.id.mine_selt_root, "field 'mMineSeltRoot'", LinearLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'mTvUserMobile'", TextView.class);
    target.mTvUserInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_user_invite_code, "field 'mTvUserInviteCode'", TextView.class);
    target.mTvUserIdCard = Utils.findRequiredViewAsType(source, R.id.tv_user_id_card, "field 'mTvUserIdCard'", TextView.class);
    target.mTvUserBankNo = Utils.findRequiredViewAsType(source, R.id.tv_user_bank_no, "field 'mTvUserBankNo'", TextView.class);
    target.mImgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'mImgUserIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first, so a second unbind call hits the null
    // check and throws IllegalStateException instead of touching stale views.
    MineCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the activity's view references; the activity must not use any bound
    // view after this point.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mRlIcon = null;
    target.mRlName = null;
    target.mRlAccount = null;
    target.mRlInviteCode = null;
    target.mImgRightRow = null;
    target.mRlScan = null;
    target.mRlCardNo = null;
    target.mRlBank = null;
    target.mMineSeltRoot = null;
    target.mTvUserName = null;
    target.mTvUserMobile = null;
    target.mTvUserInviteCode = null;
    target.mTvUserIdCard = null;
    target.mTvUserBankNo = null;
    target.mImgUserIcon = null;

    // Listeners are removed through the binding's own references because the activity fields
    // pointing at the same views were just set to null.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
  }
}
