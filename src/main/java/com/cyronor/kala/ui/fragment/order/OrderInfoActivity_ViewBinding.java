/*
 * Binds every view field of OrderInfoActivity by id and connects the back icon's click to
 * onViewClicked. The single-argument constructor searches the window's decor view, and the
 * two-argument one searches a given root. unbind sets every field to null and removes the click
 * listener. It may run only once.
 */
package com.cyronor.kala.ui.fragment.order;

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

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private OrderInfoActivity target;

  /**
   * Kept so unbind can remove the click listener it set, even after mBackImg is set to null.
   */
  private View backImgView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same view can take both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, so fast taps do not call closeSelf twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mTvAddressPerson = Utils.findRequiredViewAsType(source, R.id.tv_address_person, "field 'mTvAddressPerson'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'mTvAddressInfo'", TextView.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mBtnInsertAddress = Utils.findRequiredViewAsType(source, R.id.btn_insert_address, "field 'mBtnInsertAddress'", TextView.class);
    target.mLlSubmitOrder = Utils.findRequiredViewAsType(source, R.id.ll_submit_order, "field 'mLlSubmitOrder'", LinearLayout.class);
    target.mTvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'mTvOrderMsg'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mTvOrderSn'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    // Stored as a plain View, so no cast is needed.
    target.mLll = Utils.findRequiredView(source, R.id.lll, "field 'mLll'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvToltalPrice = Utils.findRequiredViewAsType(source, R.id.tv_toltal_price, "field 'mTvToltalPrice'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvTtFee = Utils.findRequiredViewAsType(source, R.id.tv_tt_fee, "field 'mTvTtFee'", TextView.class);
  }

  /**
   * Clears target before nulling its fields, so a repeat call throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvAddressPerson = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAddressInfo = null;
    target.mRlAddress = null;
    target.mBtnInsertAddress = null;
    target.mLlSubmitOrder = null;
    target.mTvOrderMsg = null;
    target.mTvOrderStatus = null;
    target.mTvOrderSn = null;
    target.mTvOrderTime = null;
    target.mLll = null;
    target.mRv = null;
    target.mTvToltalPrice = null;
    target.mLl1 = null;
    target.mTvFee = null;
    target.mTvTtFee = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
