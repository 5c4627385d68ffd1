/*
 * Binds MineWalletActivity's fields to the views under a root view, attaches click handlers to the
 * four clickable ones, and releases all of it in unbind. The one-argument constructor uses the
 * activity's decor view as root. Each required id is looked up in turn, and Utils throws if a view
 * is absent or of another type, so the layout must contain every id listed here. The back, right,
 * add-card and total-income views each get a debouncing listener that passes the clicked view to
 * onViewClicked, which sorts them by id.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  /**
   * Each of these four fields holds one clickable view only so that unbind can remove its
   * listener.
   */
  private View view7f08003e;

  private View view7f0801ba;

  private View view7f08004e;

  private View view7f0802cd;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also needs a listener; plain
    // fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f08003e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bank_card, "field 'mBtnAddBankCard' and method 'onViewClicked'");
    target.mBtnAddBankCard = Utils.castView(view, R.id.btn_add_bank_card, "field 'mBtnAddBankCard'", Button.class);
    view7f08004e = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineWalletRoot = Utils.findRequiredViewAsType(source, R.id.mine_wallet_root, "field 'mMineWalletRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_total_income, "field 'mTvTotalIncome' and method 'onViewClicked'");
    target.mTvTotalIncome = Utils.castView(view, R.id.tv_total_income, "field 'mTvTotalIncome'", TextView.class);
    view7f0802cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlNoBank = Utils.findRequiredViewAsType(source, R.id.rl_no_bank, "field 'mRlNoBank'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlHaveBank = Utils.findRequiredViewAsType(source, R.id.rl_have_bank, "field 'mLlHaveBank'", LinearLayout.class);
    target.mTvFenrunBalance = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_balance, "field 'mTvFenrunBalance'", TextView.class);
    target.mTvJihuoBalance = Utils.findRequiredViewAsType(source, R.id.tv_jihuo_balance, "field 'mTvJihuoBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mRightImg = null;
    target.mRlTab = null;
    target.mTvBalance = null;
    target.mBtnAddBankCard = null;
    target.mMineWalletRoot = null;
    target.mTvTotalIncome = null;
    target.mRlNoBank = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLlHaveBank = null;
    target.mTvFenrunBalance = null;
    target.mTvJihuoBalance = null;

    // Removing each listener drops the anonymous listeners, which hold the activity as target.
    view7f08003e.setOnClickListener(null);
    view7f08003e = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
    view7f0802cd.setOnClickListener(null);
    view7f0802cd = null;
  }
}
