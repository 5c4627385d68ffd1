/*
 * Binds MainActivity's fields to views found under a root view and sends taps on the three tab
 * labels to onViewClicked through debounced listeners. The tab views are also kept in private
 * fields so unbind can remove their listeners after clearing the activity's view fields. unbind
 * throws if called a second time.
 */
package com.cyronor.kala;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Views that received a click listener, held only for unbind.
   */
  private View view2131231354;

  private View view2131231399;

  private View view2131231367;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each tab lookup throws if its id is missing from the layout, naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onViewClicked'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    view2131231354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_performance, "field 'mTvPerformance' and method 'onViewClicked'");
    target.mTvPerformance = Utils.castView(view, R.id.tv_performance, "field 'mTvPerformance'", TextView.class);
    view2131231399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'onViewClicked'");
    target.mTvMine = Utils.castView(view, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining four views take no clicks and are only looked up and cast.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mFl = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFl'", FrameLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mMainRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mMainRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHome = null;
    target.mTvPerformance = null;
    target.mTvMine = null;
    target.mLlBottom = null;
    target.mFl = null;
    target.mLine = null;
    target.mMainRoot = null;

    // Detaching the listeners drops their references to the activity.
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
  }
}
