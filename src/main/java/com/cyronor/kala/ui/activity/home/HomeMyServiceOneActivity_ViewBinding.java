/*
 * Connects HomeMyServiceOneActivity's annotated fields and its click method to the views of its
 * layout. The constructor looks up each required view under a root view and casts it into the
 * matching activity field. For the four clickable ids it also installs a debouncing listener that
 * forwards the clicked view to onViewClicked. Those four views are kept here so unbind can detach
 * their listeners. unbind then clears every field and the target, so the binding no longer links
 * the activity to its views.
 */
package com.cyronor.kala.ui.activity.home;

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

public class HomeMyServiceOneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private HomeMyServiceOneActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. ll_next has no
   * activity field, so llNextView is the only reference to it here.
   */
  private View backImgView;
  private View rightImgView;
  private View rlServiceView;
  private View llNextView;

  @UiThread
  public HomeMyServiceOneActivity_ViewBinding(HomeMyServiceOneActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMyServiceOneActivity_ViewBinding(final HomeMyServiceOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // cannot run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mTvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'mTvServiceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'mRlService' and method 'onViewClicked'");
    target.mRlService = Utils.castView(view, R.id.rl_service, "field 'mRlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mCenterLine = Utils.findRequiredView(source, R.id.center_line, "field 'mCenterLine'");
    target.mTvTotalService = Utils.findRequiredViewAsType(source, R.id.tv_total_service, "field 'mTvTotalService'", TextView.class);
    target.mTvTotalBusiness = Utils.findRequiredViewAsType(source, R.id.tv_total_business, "field 'mTvTotalBusiness'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // Bound only for its click listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyServiceOneActivity target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvServiceNum = null;
    target.mRlService = null;
    target.mRv = null;
    target.mCenterLine = null;
    target.mTvTotalService = null;
    target.mTvTotalBusiness = null;
    target.mTvTotalPrice = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding a reference to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
