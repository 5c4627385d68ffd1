/*
 * Looks up every view HomeSubmitOrderActivity declares with @BindView and stores each one in the
 * activity's field. It also attaches click listeners to the back image, the add-address button,
 * the submit button and the address row, each calling the activity's onViewClicked. Every lookup
 * is required, so the layout must contain all these ids when the constructor runs. unbind nulls
 * each field it filled and then removes the four listeners; a second call throws.
 */
package com.cyronor.kala.ui.activity.home;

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

import com.cyronor.kala.R;

public class HomeSubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null as its already-cleared mark.
     */
    private HomeSubmitOrderActivity target;

    /**
     * References to the four clickable views, kept so unbind can detach their listeners after the
     * activity's fields are already null.
     */
    private View mBackImgView;
    private View mInsertAddressView;
    private View mSubmitView;
    private View mAddressView;

    @UiThread
    public HomeSubmitOrderActivity_ViewBinding(HomeSubmitOrderActivity target) {
        // Searching from the decor view covers the whole window, including the content view set in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeSubmitOrderActivity_ViewBinding(final HomeSubmitOrderActivity target, View source) {
        this.target = target;

        View view;
        // A view that needs both a field and a handler is looked up once and then cast, so the
        // listener goes on that same instance. A missing id throws IllegalStateException carrying
        // this description.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        mBackImgView = view;
        // The debouncing listener ignores a click that comes right after an accepted one, so a
        // quick double tap on submit does not build two pay dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_insert_address, "field 'mBtnInsertAddress' and method 'onViewClicked'");
        // Cast to TextView, so the view under btn_insert_address must be a TextView or a subclass,
        // or binding throws.
        target.mBtnInsertAddress = Utils.castView(view, R.id.btn_insert_address, "field 'mBtnInsertAddress'", TextView.class);
        mInsertAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvToltalPrice = Utils.findRequiredViewAsType(source, R.id.tv_toltal_price, "field 'mTvToltalPrice'", TextView.class);
        target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
        target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
        target.mTvTotalInfo = Utils.findRequiredViewAsType(source, R.id.tv_total_info, "field 'mTvTotalInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        mSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLine is looked up without a type check, so any view type is accepted.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'mTvAddressInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClicked'");
        // mRlAddress is both the address block that haveAddress shows or hides and a click target
        // that opens MineAddressActivity.
        target.mRlAddress = Utils.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
        mAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvAddressPerson = Utils.findRequiredViewAsType(source, R.id.tv_address_person, "field 'mTvAddressPerson'", TextView.class);
        target.mTvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'mTvOrderMsg'", TextView.class);
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
        target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mTvOrderSn'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvTtFee = Utils.findRequiredViewAsType(source, R.id.tv_tt_fee, "field 'mTvTtFee'", TextView.class);
        target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
        target.mLlSubmitOrder = Utils.findRequiredViewAsType(source, R.id.ll_submit_order, "field 'mLlSubmitOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSubmitOrderActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mTabRl = null;
        target.mBtnInsertAddress = null;
        target.mRv = null;
        target.mTvToltalPrice = null;
        target.mLl1 = null;
        target.mTvFee = null;
        target.mTvTotalInfo = null;
        target.mBtnSubmit = null;
        target.mLine = null;
        target.mTvName = null;
        target.mTvMobile = null;
        target.mTvAddressInfo = null;
        target.mRlAddress = null;
        target.mTvTotal = null;
        target.mTvAddressPerson = null;
        target.mTvOrderMsg = null;
        target.mTvOrderStatus = null;
        target.mTvOrderSn = null;
        target.mTvOrderTime = null;
        target.mTvTtFee = null;
        target.mRlTab = null;
        target.mLlSubmitOrder = null;

        // Clearing the listeners drops the anonymous classes' captured reference to the activity.
        mBackImgView.setOnClickListener(null);
        mBackImgView = null;
        mInsertAddressView.setOnClickListener(null);
        mInsertAddressView = null;
        mSubmitView.setOnClickListener(null);
        mSubmitView = null;
        mAddressView.setOnClickListener(null);
        mAddressView = null;
    }
}
