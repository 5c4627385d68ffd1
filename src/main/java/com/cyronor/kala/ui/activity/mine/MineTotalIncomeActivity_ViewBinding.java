/*
 * Binds MineTotalIncomeActivity's fields to the views of its layout and wires the back button,
 * then undoes both in unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one looks up each id under source, and Utils throws if a required view is missing
 * or of the wrong type. unbind can run only once: it clears target first, nulls every bound field
 * and removes the back button's listener.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class MineTotalIncomeActivity_ViewBinding implements Unbinder {
  private MineTotalIncomeActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View view7f08003e;

  @UiThread
  public MineTotalIncomeActivity_ViewBinding(MineTotalIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTotalIncomeActivity_ViewBinding(final MineTotalIncomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f08003e = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread, so a burst of taps calls onViewClicked once.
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
    target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'mTvTotalIncome'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'mTvMonth3'", TextView.class);
    target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'mTvPrice3'", TextView.class);
    target.mRl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'mRl3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTotalIncomeActivity target = this.target;
    // A second unbind finds the null target and throws, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvTotalIncome = null;
    target.mTvYear = null;
    target.mRv = null;
    target.mTvMonth3 = null;
    target.mTvPrice3 = null;
    target.mRl3 = null;

    // Detaching the listener drops the anonymous listener, which holds the activity as target.
    view7f08003e.setOnClickListener(null);
    view7f08003e = null;
  }
}
