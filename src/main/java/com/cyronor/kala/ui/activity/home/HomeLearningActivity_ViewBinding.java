/*
 * Finds each header, banner and list view of the learning screen inside a root view and assigns it
 * to the activity's fields. Only the back image is made clickable, and it calls the activity's
 * no-argument onViewClicked. unbind clears those fields and that listener, and it throws if called
 * twice.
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
import com.youth.banner.Banner;

public class HomeLearningActivity_ViewBinding implements Unbinder {
  private HomeLearningActivity target;

  /**
   * Kept so unbind can remove the back image's click listener after the activity's field is
   * cleared.
   */
  private View mBackImgView;

  @UiThread
  public HomeLearningActivity_ViewBinding(HomeLearningActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLearningActivity_ViewBinding(final HomeLearningActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here at bind time, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    mBackImgView = view;
    // Debounced, so taps that arrive before the previous one is handled are ignored.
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
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLearningActivity target = this.target;
    // target doubles as the "bound" flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mBanner = null;
    target.mRv = null;

    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
  }
}
