/*
 * Looks up the three views of NoticeSystemFragment by id when constructed and assigns them to its
 * fields. unbind sets those fields back to null and forgets the fragment. The fragment calls it
 * once, from onDestroyView.
 */
package com.cyronor.kala.ui.fragment.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeSystemFragment_ViewBinding implements Unbinder {
  private NoticeSystemFragment target;

  @UiThread
  public NoticeSystemFragment_ViewBinding(NoticeSystemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and puts
    // the field name in the message.
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSystemFragment target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoData = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
