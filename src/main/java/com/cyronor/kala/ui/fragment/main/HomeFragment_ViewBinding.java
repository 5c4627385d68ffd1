/*
 * Binds HomeFragment's fields to the views of its inflated layout. The constructor looks up each
 * id in source, checks its type, and assigns it to the target field. It sends clicks on the notice
 * row, "more" text and share image to target.onViewClicked. unbind() reverses this by nulling
 * every field and removing the three listeners, and may run only once.
 */
package com.cyronor.kala.ui.fragment.main;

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
import com.cyronor.kala.widget.UPMarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The three clickable views are kept here so unbind() can remove their listeners after the
   * target's fields are nulled.
   */
  private View llNoticeView;

  private View tvMoreView;

  private View imgShareView;

  /**
   * The findRequiredView helpers throw IllegalStateException, naming the field in their
   * description string, when an id is missing or has the wrong type.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'mTvPriceInfo'", TextView.class);
    target.mTvIncomeInfo = Utils.findRequiredViewAsType(source, R.id.tv_income_info, "field 'mTvIncomeInfo'", TextView.class);
    target.mLineCenter = Utils.findRequiredView(source, R.id.line_center, "field 'mLineCenter'");
    target.mTvBusinessInfo = Utils.findRequiredViewAsType(source, R.id.tv_business_info, "field 'mTvBusinessInfo'", TextView.class);
    target.mTvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'mTvBusiness'", TextView.class);
    target.mTvActivationInfo = Utils.findRequiredViewAsType(source, R.id.tv_activation_info, "field 'mTvActivationInfo'", TextView.class);
    target.mTvActivation = Utils.findRequiredViewAsType(source, R.id.tv_activation, "field 'mTvActivation'", TextView.class);
    // A single lookup both fills mLlNotice and wires the click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice' and method 'onViewClicked'");
    target.mLlNotice = Utils.castView(view, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    llNoticeView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable has been
    // posted to the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUpMarqueeView = Utils.findRequiredViewAsType(source, R.id.up_marquee_view, "field 'mUpMarqueeView'", UPMarqueeView.class);
    target.mHomeRoot = Utils.findRequiredViewAsType(source, R.id.home_root, "field 'mHomeRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onViewClicked'");
    target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeader = Utils.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mRlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'mRlTabBar'", RelativeLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and then clearing target makes a second unbind() throw "Bindings already cleared."
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvMenu = null;
    target.mTvPrice = null;
    target.mTvPriceInfo = null;
    target.mTvIncomeInfo = null;
    target.mLineCenter = null;
    target.mTvBusinessInfo = null;
    target.mTvBusiness = null;
    target.mTvActivationInfo = null;
    target.mTvActivation = null;
    target.mLlNotice = null;
    target.mTvMore = null;
    target.mUpMarqueeView = null;
    target.mHomeRoot = null;
    target.mImgShare = null;
    target.mHeader = null;
    target.mRlTabBar = null;
    target.mLine = null;

    // Removing each listener stops the views from calling back into a fragment whose fields are
    // now null.
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
