/*
 * Connects HomeMyBusinessInfoActivity to its layout as a ButterKnife Unbinder. The constructor
 * finds each bound view under the source root, stores it in the matching activity field and routes
 * taps on the five clickable views to onViewClicked. Those five views are also kept in this
 * object's own fields, so unbind can remove their listeners after clearing the activity's
 * references. unbind works once per instance.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.cyronor.kala.R;

public class HomeMyBusinessInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private HomeMyBusinessInfoActivity target;

  /**
   * Clickable views are held for unbind: this one is the back button, and the next four hold the
   * week tab, message icon, phone icon and year tab, as assigned in the constructor.
   */
  private View view2131230782;

  private View view2131231459;

  private View view2131230972;

  private View view2131230974;

  private View view2131231463;

  @UiThread
  public HomeMyBusinessInfoActivity_ViewBinding(HomeMyBusinessInfoActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMyBusinessInfoActivity_ViewBinding(final HomeMyBusinessInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks the id, the lookup fails with an error built from this description, so a
    // removed or renamed view shows up at binding time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // The debouncing listener drops repeated taps in quick succession, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step; the description feeds the error
    // if the view is missing or of another type.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mImgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'mImgUserIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'mImgMsg' and method 'onViewClicked'");
    target.mImgMsg = Utils.castView(view, R.id.img_msg, "field 'mImgMsg'", ImageView.class);
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'mImgPhone' and method 'onViewClicked'");
    target.mImgPhone = Utils.castView(view, R.id.img_phone, "field 'mImgPhone'", ImageView.class);
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCenterLine2 is declared as a plain View, so no cast is needed.
    target.mCenterLine2 = Utils.findRequiredView(source, R.id.center_line_2, "field 'mCenterLine2'");
    target.mTvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'mTvMonthPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'mTvYear' and method 'onViewClicked'");
    target.mTvYear = Utils.castView(view, R.id.tv_year, "field 'mTvYear'", TextView.class);
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvT0Price = Utils.findRequiredViewAsType(source, R.id.tv_t0_price, "field 'mTvT0Price'", TextView.class);
    target.mTvT1Price = Utils.findRequiredViewAsType(source, R.id.tv_t1_price, "field 'mTvT1Price'", TextView.class);
    target.mTvFastPrice = Utils.findRequiredViewAsType(source, R.id.tv_fast_price, "field 'mTvFastPrice'", TextView.class);
    target.mTvOtherPrice = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'mTvOtherPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyBusinessInfoActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mImgUserIcon = null;
    target.mTvName = null;
    target.mImgMsg = null;
    target.mImgPhone = null;
    target.mCenterLine2 = null;
    target.mTvMonthPrice = null;
    target.mTvTotalPrice = null;
    target.mTvWeek = null;
    target.mTvYear = null;
    target.mChart = null;
    target.mTvPhone = null;
    target.mTvT0Price = null;
    target.mTvT1Price = null;
    target.mTvFastPrice = null;
    target.mTvOtherPrice = null;

    // Listeners are removed so taps after unbinding no longer reach onViewClicked.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
  }
}
