/*
 * Connects each view in HomeMyBusinessOneActivity's layout to its field and sends clicks on the
 * back image, the business row and the next row to the activity's onViewClicked. The constructor
 * looks up every id under the given root view, casts it to the field's type and fills the field.
 * The three clickable views are also kept in this object's own fields so that unbind can later
 * detach their listeners. unbind reverses all of this and may run only once per binding.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.cyronor.kala.widget.CustomViewPager;

public class HomeMyBusinessOneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and unbind uses that null as its marker that
   * the bindings are already gone.
   */
  private HomeMyBusinessOneActivity target;

  /**
   * view2131230782, view2131231172 and view2131231075 keep the clickable views so unbind can
   * remove their listeners after the target's fields are cleared.
   */
  private View view2131230782;

  private View view2131231172;

  private View view2131231075;

  @UiThread
  public HomeMyBusinessOneActivity_ViewBinding(HomeMyBusinessOneActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's window can be
    // found, but only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMyBusinessOneActivity_ViewBinding(final HomeMyBusinessOneActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is first fetched untyped because it serves both as the mBackImg field and as a
    // click source. The description string goes into the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks and then hands the
    // clicked view to onViewClicked, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_business, "field 'mRlBusiness' and method 'onViewClicked'");
    target.mRlBusiness = Utils.castView(view, R.id.rl_business, "field 'mRlBusiness'", RelativeLayout.class);
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // mCenterLine is a plain View, so no cast is needed.
    target.mCenterLine = Utils.findRequiredView(source, R.id.center_line, "field 'mCenterLine'");
    target.mTvTotalServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_total_service_info, "field 'mTvTotalServiceInfo'", TextView.class);
    target.mTvTotalBusiness = Utils.findRequiredViewAsType(source, R.id.tv_total_business, "field 'mTvTotalBusiness'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mTvBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_business_num, "field 'mTvBusinessNum'", TextView.class);
    target.mTvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'mTvMonthPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvTotalPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_total_price_info, "field 'mTvTotalPriceInfo'", TextView.class);
    target.mTvTotalService = Utils.findRequiredViewAsType(source, R.id.tv_total_service, "field 'mTvTotalService'", TextView.class);
    // ll_next has no field on the activity; this view is kept only in view2131231075 so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyBusinessOneActivity target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fields on the activity, so any later call to unbind takes
    // the failing path above.
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mRlBusiness = null;
    target.mRv = null;
    target.mCenterLine = null;
    target.mTvTotalServiceInfo = null;
    target.mTvTotalBusiness = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvBusinessNum = null;
    target.mTvMonthPrice = null;
    target.mTvTotalPrice = null;
    target.mTvTotalPriceInfo = null;
    target.mTvTotalService = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity, so the
    // views no longer keep it reachable.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
  }
}
