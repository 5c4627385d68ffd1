/*
 * Connects BusinessUnRegisterFragment to its inflated layout. The constructor finds the no-data
 * text, the list and the refresh layout by id in the given root view and stores them in the
 * fragment's fields. unbind sets those fields back to null, and until then the binding keeps a
 * reference to the fragment.
 */
package com.cyronor.kala.ui.fragment.businessregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessUnRegisterFragment_ViewBinding implements Unbinder {
  private BusinessUnRegisterFragment target;

  @UiThread
  public BusinessUnRegisterFragment_ViewBinding(BusinessUnRegisterFragment target, View source) {
    this.target = target;

    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessUnRegisterFragment target = this.target;
    // unbind may run only once: a second call finds target already null and fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoData = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
