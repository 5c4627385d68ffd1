/*
 * Binds MineChatActivity's views to its fields and sends clicks on the back image and the send
 * button to onViewClicked. The constructor does the required lookups and installs debouncing
 * listeners, keeping those two views in private fields. unbind nulls the activity's fields and
 * removes the two listeners. A second call to unbind throws.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineChatActivity_ViewBinding implements Unbinder {
  private MineChatActivity target;

  private View view2131230782;

  private View view2131230816;

  @UiThread
  public MineChatActivity_ViewBinding(MineChatActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run, since every
    // lookup here is required and throws when the id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineChatActivity_ViewBinding(final MineChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mEdMsg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'mEdMsg'", EditText.class);
    // The send control is typed as a TextView but carries a click listener, so it is also stored
    // in view2131230816 for unbind to detach.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", TextView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // mLine needs no cast because the field's type is plain View.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineChatActivity target = this.target;
    // The local copy plus the null check make a second unbind throw IllegalStateException instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEdMsg = null;
    target.mBtnSend = null;
    target.mRlBottom = null;
    target.mRv = null;
    target.mLine = null;
    target.mRefreshLayout = null;

    // The listeners are detached through the binding's own references because the matching
    // activity fields were nulled above.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
