/*
 * Binds the views of HomeServiceAchieveActivity's layout to its fields and routes taps on the back
 * image to onViewClicked; unbind reverses both. The constructor looks up each id under the given
 * root view, casts it to the field's type and stores it on the target. It also keeps the back
 * image in view2131230782 so that its listener can be removed later. unbind may run only once
 * after construction, because a second call finds target null and throws.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.cyronor.kala.widget.MeasuredViewpager;

public class HomeServiceAchieveActivity_ViewBinding implements Unbinder {
  private HomeServiceAchieveActivity target;

  private View view2131230782;

  @UiThread
  public HomeServiceAchieveActivity_ViewBinding(HomeServiceAchieveActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window, and the layout must already be set on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeServiceAchieveActivity_ViewBinding(final HomeServiceAchieveActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent, so a
    // layout without back_img stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // Kept because unbind needs this same view to detach its listener after the target's fields
    // are cleared.
    view2131230782 = view;
    // The debouncing listener ignores taps that arrive before its posted re-enable runs on the
    // main thread, so a rapid double tap calls onViewClicked once.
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
    // center_line is bound as a plain View with no cast, so any view type is accepted for that id.
    target.mCenterLine = Utils.findRequiredView(source, R.id.center_line, "field 'mCenterLine'");
    target.mTvTotalService = Utils.findRequiredViewAsType(source, R.id.tv_total_service, "field 'mTvTotalService'", TextView.class);
    target.mTvTotalBusiness = Utils.findRequiredViewAsType(source, R.id.tv_total_business, "field 'mTvTotalBusiness'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MeasuredViewpager.class);
    target.mTvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'mTvMonthPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServiceAchieveActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mCenterLine = null;
    target.mTvTotalService = null;
    target.mTvTotalBusiness = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvMonthPrice = null;
    target.mTvTotalPrice = null;

    // Removing the listener stops the back image from holding the anonymous class that captures
    // the activity.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
