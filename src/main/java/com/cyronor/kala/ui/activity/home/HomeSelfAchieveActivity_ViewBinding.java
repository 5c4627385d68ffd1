/*
 * Binds HomeSelfAchieveActivity's header views, TabLayout and ViewPager by id and routes back_img
 * clicks to onViewClicked; unbind reverses this once. Every lookup runs in the constructor, so
 * each id must exist in the layout already set, or construction throws.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class HomeSelfAchieveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already released.
   */
  private HomeSelfAchieveActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View backImgView;

  @UiThread
  public HomeSelfAchieveActivity_ViewBinding(HomeSelfAchieveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSelfAchieveActivity_ViewBinding(final HomeSelfAchieveActivity target, View source) {
    this.target = target;

    View view;
    // The description string is quoted in the exception when back_img is missing.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Debounced: taps arriving before the main thread enables clicks again are ignored, so one tap
    // closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    // The typed lookup also checks the class, so tab_layout must be a TabLayout and view_pager a
    // ViewPager.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelfAchieveActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listener releases its hold on the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
