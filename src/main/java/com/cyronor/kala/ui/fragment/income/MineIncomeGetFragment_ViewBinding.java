package com.cyronor.kala.ui.fragment.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineIncomeGetFragment_ViewBinding implements Unbinder {
  private MineIncomeGetFragment target;

  @UiThread
  public MineIncomeGetFragment_ViewBinding(MineIncomeGetFragment target, View source) {
    this.target = target;

    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIncomeGetFragment target = this.target;
    // Once target has been cleared, a repeated unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoData = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
