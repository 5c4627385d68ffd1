/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them on unbind. Every lookup is required, so a missing id or a view of the wrong type fails in
 * the constructor. unbind works once; a second call throws because target has been set to null.
 */
package com.cyronor.kala.ui.fragment.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfMonthDimensionFragment_ViewBinding implements Unbinder {
  private SelfMonthDimensionFragment target;

  @UiThread
  public SelfMonthDimensionFragment_ViewBinding(SelfMonthDimensionFragment target, View source) {
    this.target = target;

    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfMonthDimensionFragment target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoData = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
