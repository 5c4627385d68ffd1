/*
 * Looks up each view of the invite screen inside a given root view and stores it in the matching
 * field of the activity. Taps on the back image and on the two share rows all go to the activity's
 * onViewClicked(View). All lookups happen in the constructor. unbind reverses them by nulling the
 * activity's fields and detaching the three listeners, and it may be called only once.
 */
package com.cyronor.kala.ui.activity.home;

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

public class HomeInviteBusinessActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private HomeInviteBusinessActivity target;

  /**
   * The three clickable views are kept here, apart from the typed fields, so unbind can still
   * remove their listeners after the activity's references are cleared.
   */
  private View mBackImgView;
  private View mShareFriendsView;
  private View mShareWechatView;

  @UiThread
  public HomeInviteBusinessActivity_ViewBinding(HomeInviteBusinessActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeInviteBusinessActivity_ViewBinding(final HomeInviteBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the quoted description in the message.
    // A layout missing any of these views therefore fails at bind time, not later through a null
    // field.
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    mBackImgView = view;
    // All three listeners pass the tapped view to the same method, so onViewClicked must tell them
    // apart by view id. The debouncing listener drops taps that arrive before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'mTopRl'", RelativeLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mImgErwema = Utils.findRequiredViewAsType(source, R.id.img_erwema, "field 'mImgErwema'", ImageView.class);
    target.mTvInviteCodeInfo = Utils.findRequiredViewAsType(source, R.id.tv_invite_code_info, "field 'mTvInviteCodeInfo'", TextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mShareLl = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'mShareLl'", LinearLayout.class);
    target.mImgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'mImgUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_friends, "field 'mLlShareFriends' and method 'onViewClicked'");
    target.mLlShareFriends = Utils.castView(view, R.id.ll_share_friends, "field 'mLlShareFriends'", LinearLayout.class);
    mShareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'mLlShareWechat' and method 'onViewClicked'");
    target.mLlShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'mLlShareWechat'", LinearLayout.class);
    mShareWechatView = view;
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
    HomeInviteBusinessActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLine = null;
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTopRl = null;
    target.mTvUserName = null;
    target.mImgErwema = null;
    target.mTvInviteCodeInfo = null;
    target.mTvInviteCode = null;
    target.mShareLl = null;
    target.mImgUserIcon = null;
    target.mLlShareFriends = null;
    target.mLlShareWechat = null;

    // Detaching the listeners stops the saved views from keeping the activity reachable through
    // the anonymous click classes.
    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
    mShareFriendsView.setOnClickListener(null);
    mShareFriendsView = null;
    mShareWechatView.setOnClickListener(null);
    mShareWechatView = null;
  }
}
