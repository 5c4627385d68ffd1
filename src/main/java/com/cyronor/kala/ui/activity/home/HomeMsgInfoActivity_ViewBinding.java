/*
 * Binds HomeMsgInfoActivity's annotated fields to views found under a source view, and sends
 * clicks on the back image and the machine row to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as the source, so the activity's content view must
 * already be set. The constructor keeps both clickable views so that unbind can detach their
 * listeners. unbind also nulls every bound field and may run only once per binding, because a
 * second call finds target cleared and throws.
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

public class HomeMsgInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HomeMsgInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View view2131230782;

  /**
   * Kept only so unbind can remove the click listener from the machine row.
   */
  private View view2131231074;

  @UiThread
  public HomeMsgInfoActivity_ViewBinding(HomeMsgInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMsgInfoActivity_ViewBinding(final HomeMsgInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, and
    // castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // The debouncing listener drops a click that follows too soon after another, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in a single step.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_count_info, "field 'mTvCountInfo'", TextView.class);
    target.mTvNewMachine = Utils.findRequiredViewAsType(source, R.id.tv_new_machine, "field 'mTvNewMachine'", TextView.class);
    target.mTvNewMachineInfo = Utils.findRequiredViewAsType(source, R.id.tv_new_machine_info, "field 'mTvNewMachineInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_machine, "field 'mLlNewMachine' and method 'onViewClicked'");
    target.mLlNewMachine = Utils.castView(view, R.id.ll_new_machine, "field 'mLlNewMachine'", LinearLayout.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'mTvTimeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMsgInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvStatus = null;
    target.mTvCount = null;
    target.mTvCountInfo = null;
    target.mTvNewMachine = null;
    target.mTvNewMachineInfo = null;
    target.mLlNewMachine = null;
    target.mTvUser = null;
    target.mTvUserInfo = null;
    target.mTvTime = null;
    target.mTvTimeInfo = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
  }
}
