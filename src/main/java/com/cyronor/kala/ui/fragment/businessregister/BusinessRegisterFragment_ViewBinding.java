/*
 * Finds the three views BusinessRegisterFragment declares, by id, within the inflated view passed
 * as source, and casts each to its field's type. unbind sets the fields back to null and throws if
 * called a second time, because target is cleared on the first call.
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

public class BusinessRegisterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; the fragment keeps this object as its Unbinder from onCreateView
     * onward.
     */
    private BusinessRegisterFragment target;

    @UiThread
    public BusinessRegisterFragment_ViewBinding(BusinessRegisterFragment target, View source) {
        this.target = target;

        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BusinessRegisterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvNoData = null;
        target.mRv = null;
        target.mRefreshLayout = null;
    }
}
