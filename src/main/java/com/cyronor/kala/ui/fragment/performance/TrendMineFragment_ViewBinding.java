/*
 * Binds the trend fragment's twelve view fields to views in its layout and routes clicks on the
 * four tab views to onViewClicked. Every lookup is required, so a missing id or wrong type fails
 * at bind time. The four tab views are also kept in their own fields, because unbind must remove
 * their click listeners. unbind clears each view field, the listeners and the target, and throws
 * if called a second time.
 */
package com.cyronor.kala.ui.fragment.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.cyronor.kala.R;

public class TrendMineFragment_ViewBinding implements Unbinder {
  private TrendMineFragment target;

  /**
   * The tv_week_1 view, kept only so unbind can detach its listener.
   */
  private View view2131231460;

  /**
   * The tv_year_1 view, kept only so unbind can detach its listener.
   */
  private View view2131231464;

  /**
   * The tv_week view, kept only so unbind can detach its listener.
   */
  private View view2131231459;

  /**
   * The tv_year view, kept only so unbind can detach its listener.
   */
  private View view2131231463;

  @UiThread
  public TrendMineFragment_ViewBinding(final TrendMineFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, which need both a typed field and a click
    // listener.
    View view;
    target.mCenterLine1 = Utils.findRequiredView(source, R.id.center_line_1, "field 'mCenterLine1'");
    target.mTvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'mTvMonthNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    // The error text names both the field and the method, so a missing view reports every use of
    // it.
    view = Utils.findRequiredView(source, R.id.tv_week_1, "field 'mTvWeek1' and method 'onViewClicked'");
    target.mTvWeek1 = Utils.castView(view, R.id.tv_week_1, "field 'mTvWeek1'", TextView.class);
    view2131231460 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself, so a burst of taps does not redraw the chart repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_1, "field 'mTvYear1' and method 'onViewClicked'");
    target.mTvYear1 = Utils.castView(view, R.id.tv_year_1, "field 'mTvYear1'", TextView.class);
    view2131231464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChart1 = Utils.findRequiredViewAsType(source, R.id.chart_1, "field 'mChart1'", LineChart.class);
    target.mCenterLine2 = Utils.findRequiredView(source, R.id.center_line_2, "field 'mCenterLine2'");
    target.mTvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'mTvMonthPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'mTvYear' and method 'onViewClicked'");
    target.mTvYear = Utils.castView(view, R.id.tv_year, "field 'mTvYear'", TextView.class);
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendMineFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterLine1 = null;
    target.mTvMonthNum = null;
    target.mTvTotalNum = null;
    target.mTvWeek1 = null;
    target.mTvYear1 = null;
    target.mChart1 = null;
    target.mCenterLine2 = null;
    target.mTvMonthPrice = null;
    target.mTvTotalPrice = null;
    target.mTvWeek = null;
    target.mTvYear = null;
    target.mChart = null;

    // Detaching the listeners means the views no longer reach the fragment through the anonymous
    // click handlers.
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131231464.setOnClickListener(null);
    view2131231464 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
  }
}
