/*
 * Binds MineIdentifyActivity's header views, its front and back photo areas and its Next button by
 * resource id. It routes four clickable views (back image, add-front area, add-back area, Next)
 * through debouncing listeners to the single onViewClicked(View), which switches on the clicked
 * view's id. unbind() nulls every field and detaches all four listeners. It may run only once.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MineIdentifyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); its being null is the already-unbound check.
   */
  private MineIdentifyActivity target;

  /**
   * Each of these four fields keeps one clicked view so that unbind() can remove the listener it
   * set.
   */
  private View view2131230782;

  private View view2131231068;

  private View view2131231067;

  private View view2131230810;

  @UiThread
  public MineIdentifyActivity_ViewBinding(MineIdentifyActivity target) {
    // The decor view serves as the lookup root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIdentifyActivity_ViewBinding(final MineIdentifyActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a bound field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that the activity's switch can tell the four sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mImgFrontContainer = Utils.findRequiredViewAsType(source, R.id.img_front_container, "field 'mImgFrontContainer'", ImageView.class);
    target.mImgAddFront = Utils.findRequiredViewAsType(source, R.id.img_add_front, "field 'mImgAddFront'", ImageView.class);
    target.mTvAddFront = Utils.findRequiredViewAsType(source, R.id.tv_add_front, "field 'mTvAddFront'", TextView.class);
    // The add-front area must be a LinearLayout; the activity disables it after a front photo so
    // that this listener stops firing.
    view = Utils.findRequiredView(source, R.id.ll_add_front, "field 'mLlAddFront' and method 'onViewClicked'");
    target.mLlAddFront = Utils.castView(view, R.id.ll_add_front, "field 'mLlAddFront'", LinearLayout.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgBackContainer = Utils.findRequiredViewAsType(source, R.id.img_back_container, "field 'mImgBackContainer'", ImageView.class);
    target.mImgAddBack = Utils.findRequiredViewAsType(source, R.id.img_add_back, "field 'mImgAddBack'", ImageView.class);
    target.mTvAddBack = Utils.findRequiredViewAsType(source, R.id.tv_add_back, "field 'mTvAddBack'", TextView.class);
    // Same pattern for the back side; the activity disables this view once a back photo is taken.
    view = Utils.findRequiredView(source, R.id.ll_add_back, "field 'mLlAddBack' and method 'onViewClicked'");
    target.mLlAddBack = Utils.castView(view, R.id.ll_add_back, "field 'mLlAddBack'", LinearLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint overlays are RelativeLayouts and the photo holders are ImageViews; the cast fails
    // if the layout types differ.
    target.mImgZhengmian = Utils.findRequiredViewAsType(source, R.id.img_zhengmian, "field 'mImgZhengmian'", RelativeLayout.class);
    target.mImgZhengmianContainer = Utils.findRequiredViewAsType(source, R.id.img_zhengmian_container, "field 'mImgZhengmianContainer'", ImageView.class);
    target.mImgFanmian = Utils.findRequiredViewAsType(source, R.id.img_fanmian, "field 'mImgFanmian'", RelativeLayout.class);
    target.mImgFanmianContainer = Utils.findRequiredViewAsType(source, R.id.img_fanmian_container, "field 'mImgFanmianContainer'", ImageView.class);
    // The Next button triggers the upload once both photos exist.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131230810 = view;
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
    MineIdentifyActivity target = this.target;
    // A second unbind fails loudly instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mImgFrontContainer = null;
    target.mImgAddFront = null;
    target.mTvAddFront = null;
    target.mLlAddFront = null;
    target.mImgBackContainer = null;
    target.mImgAddBack = null;
    target.mTvAddBack = null;
    target.mLlAddBack = null;
    target.mImgZhengmian = null;
    target.mImgZhengmianContainer = null;
    target.mImgFanmian = null;
    target.mImgFanmianContainer = null;
    target.mBtnNext = null;

    // The listeners capture target, so each one is removed before its view reference is dropped.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
