/*
 * Binds MineWalletRecordActivity's annotated fields to views found under a root view, and wires
 * the back image's click to the activity's onViewClicked(). The constructor looks up each id,
 * checks its type and stores it on the target. unbind() nulls every field, detaches the click
 * listener, and may run only once.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineWalletRecordActivity_ViewBinding implements Unbinder {
  private MineWalletRecordActivity target;

  /**
   * Keeps the back image so unbind() can remove its click listener.
   */
  private View view2131230782;

  @UiThread
  public MineWalletRecordActivity_ViewBinding(MineWalletRecordActivity target) {
    // Uses the window's decor view as the root to search, which contains the content view set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletRecordActivity_ViewBinding(final MineWalletRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and ButterKnife uses it in its error when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // ButterKnife's debouncing listener ignores taps that come in before it re-enables itself, so
    // a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMineWalletRecordRoot = Utils.findRequiredViewAsType(source, R.id.mine_wallet_record_root, "field 'mMineWalletRecordRoot'", LinearLayout.class);
    // mLine is declared as a plain View, so it needs no cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletRecordActivity target = this.target;
    // Clearing target first makes a second unbind() fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvNoData = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mMineWalletRecordRoot = null;
    target.mLine = null;

    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
