/*
 * Connects MineIncomeDetailActivity's annotated fields to views found under a root view and routes
 * clicks on five of them to onViewClicked. The constructor looks up each id with ButterKnife's
 * required-view helpers, which throw when an id is missing or has the wrong type, so the layout
 * must contain every bound id. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind nulls the activity's fields and may run only once per instance.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.cyronor.kala.R;

public class MineIncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private MineIncomeDetailActivity target;

  /**
   * Each of these view fields holds one clickable view so unbind can remove its listener; all of
   * them are assigned only in the two-argument constructor.
   */
  private View view2131230782;

  private View view2131231414;

  private View view2131230804;

  private View view2131231072;

  private View view2131231089;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public MineIncomeDetailActivity_ViewBinding(MineIncomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIncomeDetailActivity_ViewBinding(final MineIncomeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler so a missing-view error
    // identifies what needed it; castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the
    // typed cast in one call and keeps no separate reference.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mTvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'mTvPriceHint'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPreIncome = Utils.findRequiredViewAsType(source, R.id.tv_pre_income, "field 'mTvPreIncome'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_income, "field 'mBtnIncome' and method 'onViewClicked'");
    target.mBtnIncome = Utils.castView(view, R.id.btn_income, "field 'mBtnIncome'", Button.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lishi, "field 'mLlLishi' and method 'onViewClicked'");
    target.mLlLishi = Utils.castView(view, R.id.ll_lishi, "field 'mLlLishi'", LinearLayout.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhangdan, "field 'mLlZhangdan' and method 'onViewClicked'");
    target.mLlZhangdan = Utils.castView(view, R.id.ll_zhangdan, "field 'mLlZhangdan'", LinearLayout.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because target was nulled by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineIncomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvPriceHint = null;
    target.mTvPrice = null;
    target.mTvPreIncome = null;
    target.mTvNum = null;
    target.mBtnIncome = null;
    target.mLlLishi = null;
    target.mLlZhangdan = null;
    target.mLlTab = null;
    target.mChart = null;
    target.mRv = null;

    // Each listener is an anonymous class that captured the activity, so removing it stops the
    // view from keeping the activity reachable.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
  }
}
