/*
 * Binds PerformanceFragment's @BindView fields to views in the inflated layout and routes clicks
 * on three of them to onViewClicked(View). The constructor looks each id up under source, stores
 * the view on the target, and keeps each clickable view in its own field. unbind() later nulls all
 * 21 target fields, then detaches those three listeners. The ids and types here mirror the
 * fragment's annotations, so any id added, removed or renamed there must match here.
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

public class PerformanceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null state is how unbind() rejects a second
   * call.
   */
  private PerformanceFragment target;

  /**
   * The three view fields hold right_img, rl_self_achieve and rl_service_achieve, in the order the
   * listeners are attached. They are kept for listener removal in unbind().
   */
  private View view2131231162;

  private View view2131231185;

  private View view2131231187;

  @UiThread
  public PerformanceFragment_ViewBinding(final PerformanceFragment target, View source) {
    this.target = target;

    View view;
    // mTemp, mLineCenter and mLineCenter2 are taken as plain View with no cast, so any view class
    // works at those ids.
    target.mTemp = Utils.findRequiredView(source, R.id.temp, "field 'mTemp'");
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // a listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls go to the captured constructor parameter, so they keep reaching the fragment until
        // unbind() removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.mTvSelfAchieve = Utils.findRequiredViewAsType(source, R.id.tv_self_achieve, "field 'mTvSelfAchieve'", TextView.class);
    target.mTvMonthAchieve = Utils.findRequiredViewAsType(source, R.id.tv_month_achieve, "field 'mTvMonthAchieve'", TextView.class);
    target.mTvMonthAchieveInfo = Utils.findRequiredViewAsType(source, R.id.tv_month_achieve_info, "field 'mTvMonthAchieveInfo'", TextView.class);
    target.mLineCenter = Utils.findRequiredView(source, R.id.line_center, "field 'mLineCenter'");
    target.mTvNewBusinessInfo = Utils.findRequiredViewAsType(source, R.id.tv_new_business_info, "field 'mTvNewBusinessInfo'", TextView.class);
    target.mTvNewBusiness = Utils.findRequiredViewAsType(source, R.id.tv_new_business, "field 'mTvNewBusiness'", TextView.class);
    target.mTvTotalBusinessInfo = Utils.findRequiredViewAsType(source, R.id.tv_total_business_info, "field 'mTvTotalBusinessInfo'", TextView.class);
    target.mTvTotalBusiness = Utils.findRequiredViewAsType(source, R.id.tv_total_business, "field 'mTvTotalBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_self_achieve, "field 'mRlSelfAchieve' and method 'onViewClicked'");
    target.mRlSelfAchieve = Utils.castView(view, R.id.rl_self_achieve, "field 'mRlSelfAchieve'", RelativeLayout.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvServiceAchieve = Utils.findRequiredViewAsType(source, R.id.tv_service_achieve, "field 'mTvServiceAchieve'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvServiceAchieveInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_achieve_info, "field 'mTvServiceAchieveInfo'", TextView.class);
    target.mLineCenter2 = Utils.findRequiredView(source, R.id.line_center_2, "field 'mLineCenter2'");
    target.mTvServiceBusinessInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_business_info, "field 'mTvServiceBusinessInfo'", TextView.class);
    target.mTvServiceBusiness = Utils.findRequiredViewAsType(source, R.id.tv_service_business, "field 'mTvServiceBusiness'", TextView.class);
    target.mTvServiceTotalBusinessInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_total_business_info, "field 'mTvServiceTotalBusinessInfo'", TextView.class);
    target.mTvServiceTotalBusiness = Utils.findRequiredViewAsType(source, R.id.tv_service_total_business, "field 'mTvServiceTotalBusiness'", TextView.class);
    // This listener is attached last, after all text views are bound. A failure on any earlier
    // lookup therefore leaves no listener on this view.
    view = Utils.findRequiredView(source, R.id.rl_service_achieve, "field 'mRlServiceAchieve' and method 'onViewClicked'");
    target.mRlServiceAchieve = Utils.castView(view, R.id.rl_service_achieve, "field 'mRlServiceAchieve'", RelativeLayout.class);
    view2131231187 = view;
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
    PerformanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no view references, so its code must not use the
    // bound fields after onDestroyView.
    target.mTemp = null;
    target.mTitleCenter = null;
    target.mRightImg = null;
    target.mTvSelfAchieve = null;
    target.mTvMonthAchieve = null;
    target.mTvMonthAchieveInfo = null;
    target.mLineCenter = null;
    target.mTvNewBusinessInfo = null;
    target.mTvNewBusiness = null;
    target.mTvTotalBusinessInfo = null;
    target.mTvTotalBusiness = null;
    target.mRlSelfAchieve = null;
    target.mTvServiceAchieve = null;
    target.mTvPrice = null;
    target.mTvServiceAchieveInfo = null;
    target.mLineCenter2 = null;
    target.mTvServiceBusinessInfo = null;
    target.mTvServiceBusiness = null;
    target.mTvServiceTotalBusinessInfo = null;
    target.mTvServiceTotalBusiness = null;
    target.mRlServiceAchieve = null;

    // Each anonymous listener holds the fragment, so listeners are removed before the views are
    // dropped. Without this, a view kept alive elsewhere would also keep the fragment alive.
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
  }
}
