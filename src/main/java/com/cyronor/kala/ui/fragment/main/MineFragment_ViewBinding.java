/*
 * Wires MineFragment to its inflated layout. The constructor looks up each required view by id and
 * stores it in the matching field of the target. Clicks on thirteen of those views all go to the
 * target's single onViewClicked(View), which must tell them apart by id. Each clickable view is
 * also kept in one of this binder's own fields so that unbind() can detach its listener later. The
 * constructor runs on the UI thread after inflation, and unbind() may run only once.
 */
package com.cyronor.kala.ui.fragment.main;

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

/**
 * Implements Unbinder, so whoever holds this object can release every view reference and listener
 * through one unbind() call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(). A null value here is how unbind()
   * detects a second call.
   */
  private MineFragment target;

  /**
   * Each of these view fields holds one view that received a click listener, in the order the
   * constructor attaches them. They exist only so unbind() can call setOnClickListener(null) on
   * the same instances.
   */
  private View view2131230982;

  private View view2131230981;

  private View view2131231452;

  private View view2131231372;

  private View view2131231368;

  private View view2131231178;

  private View view2131231369;

  private View view2131231375;

  private View view2131231373;

  private View view2131231374;

  private View view2131230808;

  private View view2131231176;

  private View view2131231087;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws on a type mismatch. The one found view serves both the field and the
    // listener, so both point at the same instance.
    view = Utils.findRequiredView(source, R.id.img_user_icon, "field 'mImgUserIcon' and method 'onViewClicked'");
    target.mImgUserIcon = Utils.castView(view, R.id.img_user_icon, "field 'mImgUserIcon'", ImageView.class);
    view2131230982 = view;
    // Every listener forwards to the same target.onViewClicked. The debouncing base class drops a
    // click that arrives before it re-enables itself on the main thread, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the anonymous class, not
        // this.target. The click therefore still reaches the fragment after unbind() nulls the
        // field, unless the listener is removed, which unbind() does.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onViewClicked'");
    target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCenterLine is stored as a plain View with no cast, so any view class at that id is
    // accepted.
    target.mCenterLine = Utils.findRequiredView(source, R.id.center_line, "field 'mCenterLine'");
    // findRequiredViewAsType combines lookup and cast for views that need a field but no click
    // handling.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_user_invite_code, "field 'mTvUserInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_invite_code_info, "field 'mTvUserInviteCodeInfo' and method 'onViewClicked'");
    target.mTvUserInviteCodeInfo = Utils.castView(view, R.id.tv_user_invite_code_info, "field 'mTvUserInviteCodeInfo'", TextView.class);
    view2131231452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRightRow = Utils.findRequiredViewAsType(source, R.id.img_right_row, "field 'mImgRightRow'", ImageView.class);
    target.mMineHeaderRoot = Utils.findRequiredViewAsType(source, R.id.mine_header_root, "field 'mMineHeaderRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_order, "field 'mTvMineOrder' and method 'onViewClicked'");
    target.mTvMineOrder = Utils.castView(view, R.id.tv_mine_order, "field 'mTvMineOrder'", TextView.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_balance, "field 'mTvMineBalance' and method 'onViewClicked'");
    target.mTvMineBalance = Utils.castView(view, R.id.tv_mine_balance, "field 'mTvMineBalance'", TextView.class);
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_identify, "field 'mRlMineIdentify' and method 'onViewClicked'");
    target.mRlMineIdentify = Utils.castView(view, R.id.rl_mine_identify, "field 'mRlMineIdentify'", RelativeLayout.class);
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_empower, "field 'mTvMineEmpower' and method 'onViewClicked'");
    target.mTvMineEmpower = Utils.castView(view, R.id.tv_mine_empower, "field 'mTvMineEmpower'", TextView.class);
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_suggest, "field 'mTvMineSuggest' and method 'onViewClicked'");
    target.mTvMineSuggest = Utils.castView(view, R.id.tv_mine_suggest, "field 'mTvMineSuggest'", TextView.class);
    view2131231375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_service, "field 'mTvMineService' and method 'onViewClicked'");
    target.mTvMineService = Utils.castView(view, R.id.tv_mine_service, "field 'mTvMineService'", TextView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "field 'mTvMineSetting' and method 'onViewClicked'");
    target.mTvMineSetting = Utils.castView(view, R.id.tv_mine_setting, "field 'mTvMineSetting'", TextView.class);
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", TextView.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRightRow2 = Utils.findRequiredViewAsType(source, R.id.img_right_row_2, "field 'mImgRightRow2'", ImageView.class);
    target.mTvMineInvite = Utils.findRequiredViewAsType(source, R.id.tv_mine_invite, "field 'mTvMineInvite'", TextView.class);
    target.mImgRow = Utils.findRequiredViewAsType(source, R.id.img_row, "field 'mImgRow'", ImageView.class);
    target.mTvMineInviteInfo = Utils.findRequiredViewAsType(source, R.id.tv_mine_invite_info, "field 'mTvMineInviteInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'mRlInvite' and method 'onViewClicked'");
    target.mRlInvite = Utils.castView(view, R.id.rl_invite, "field 'mRlInvite'", RelativeLayout.class);
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIdentifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_identify_status, "field 'mTvIdentifyStatus'", TextView.class);
    // ll_user gets a click listener but no field on the target, and its description names only the
    // method. Its view is kept solely in view2131231087 so that unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding in three steps. It claims and clears target, nulls every view field on
   * the fragment, then detaches and drops each stored listener view. A second call throws instead
   * of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets means any later call fails the check above.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected even while the
    // fragment instance itself lives on.
    target.mImgUserIcon = null;
    target.mImgShare = null;
    target.mCenterLine = null;
    target.mTvUserName = null;
    target.mTvUserInviteCode = null;
    target.mTvUserInviteCodeInfo = null;
    target.mImgRightRow = null;
    target.mMineHeaderRoot = null;
    target.mTvMineOrder = null;
    target.mTvMineBalance = null;
    target.mRlMineIdentify = null;
    target.mTvMineEmpower = null;
    target.mTvMineSuggest = null;
    target.mTvMineService = null;
    target.mTvMineSetting = null;
    target.mBtnLogout = null;
    target.mImgRightRow2 = null;
    target.mTvMineInvite = null;
    target.mImgRow = null;
    target.mTvMineInviteInfo = null;
    target.mRlInvite = null;
    target.mTvIdentifyStatus = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captures the fragment. Nulling the field afterwards drops this binder's own reference.
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131231452.setOnClickListener(null);
    view2131231452 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131231375.setOnClickListener(null);
    view2131231375 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
  }
}
