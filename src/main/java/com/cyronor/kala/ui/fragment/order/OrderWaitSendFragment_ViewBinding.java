/*
 * Connects an OrderWaitSendFragment to the views it uses and later releases them, following
 * ButterKnife's Unbinder contract. The constructor fills the fragment's list, refresh layout and
 * empty-state label from the given root view. unbind clears those fields and can run only once.
 */
package com.cyronor.kala.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderWaitSendFragment_ViewBinding implements Unbinder {
  private OrderWaitSendFragment target;

  @UiThread
  public OrderWaitSendFragment_ViewBinding(OrderWaitSendFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a broken layout fails here at bind time rather than on first use.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWaitSendFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw, so each binding can release
    // its views exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
    target.mTvNoData = null;
  }
}
