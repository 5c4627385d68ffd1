/*
 * Binds HomeLearningInfoActivity's views and click handlers under the ButterKnife contract. The
 * constructor finds each required view under the given root, stores it in the activity's fields
 * and attaches debouncing click listeners to back_img, ll_love and ll_share. unbind reverses this
 * by nulling those fields and detaching the three listeners, and it throws if called a second
 * time.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class HomeLearningInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to detect a repeated call.
   */
  private HomeLearningInfoActivity target;

  /**
   * The three View fields keep the clickable views so unbind can remove their listeners without
   * looking them up again.
   */
  private View view2131230782;

  private View view2131231073;

  private View view2131231081;

  @UiThread
  public HomeLearningInfoActivity_ViewBinding(HomeLearningInfoActivity target) {
    // Binding from an activity uses its window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLearningInfoActivity_ViewBinding(final HomeLearningInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so a
    // missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg', method 'onViewClicked', and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been released, so quick double taps run the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers bound to back_img run, the no-argument one first, in this order.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // mLine is declared as a plain View, so it needs no cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'mTvLove'", TextView.class);
    target.mImgLove = Utils.findRequiredViewAsType(source, R.id.img_love, "field 'mImgLove'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_love, "field 'mLlLove' and method 'onViewClicked'");
    target.mLlLove = Utils.castView(view, R.id.ll_love, "field 'mLlLove'", LinearLayout.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mImgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    view2131231081 = view;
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
    HomeLearningInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mRoot = null;
    target.mWebView = null;
    target.mLine = null;
    target.mTvLove = null;
    target.mImgLove = null;
    target.mLlLove = null;
    target.mTvShare = null;
    target.mImgShare = null;
    target.mLlShare = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
