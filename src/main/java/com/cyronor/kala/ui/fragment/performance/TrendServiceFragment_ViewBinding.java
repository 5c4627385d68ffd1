/*
 * Binds the fragment's view fields to the inflated layout and routes clicks on the four tab views
 * to onViewClicked. The constructor looks up each view by id, requiring it to be present and,
 * where a type is given, of that type, and keeps the four clickable views in its own fields.
 * unbind undoes all of this: it nulls the target's fields, removes the click listeners and forgets
 * the target, so a second call fails.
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

public class TrendServiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null marks the binding as already
   * released.
   */
  private TrendServiceFragment target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131231460;

  private View view2131231464;

  private View view2131231459;

  private View view2131231463;

  @UiThread
  public TrendServiceFragment_ViewBinding(final TrendServiceFragment target, View source) {
    this.target = target;

    View view;
    target.mCenterLine1 = Utils.findRequiredView(source, R.id.center_line_1, "field 'mCenterLine1'");
    target.mTvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'mTvMonthNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    // Each clickable view is looked up once and then used both for the field cast and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_week_1, "field 'mTvWeek1' and method 'onViewClicked'");
    target.mTvWeek1 = Utils.castView(view, R.id.tv_week_1, "field 'mTvWeek1'", TextView.class);
    view2131231460 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap does not switch the tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Chart and plain views have no listener, so they are bound straight to their fields without a
    // held reference.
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
    TrendServiceFragment target = this.target;
    // A second unbind call fails here rather than calling setOnClickListener on views already set
    // to null.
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

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture the target.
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
