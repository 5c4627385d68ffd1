/*
 * Connects a DailyDimensionFragment to its empty-state label, list and refresh layout, found by id
 * in the root view passed in, and later releases them. unbind nulls these fields and works only
 * once per binding.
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

public class DailyDimensionFragment_ViewBinding implements Unbinder {
  private DailyDimensionFragment target;

  @UiThread
  public DailyDimensionFragment_ViewBinding(DailyDimensionFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at this point, so layout mismatches show up
    // when the fragment binds.
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyDimensionFragment target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoData = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
