/*
 * Looks up the views HomeShopCartActivity uses in its layout and stores each one in the activity's
 * field. Clicks on the back image, the check-all image and the pay button go to the activity's
 * onViewClicked. The constructor must run after the activity's content view is set, because every
 * lookup is required and throws if its id is absent. unbind undoes the work: it nulls each field
 * it filled, then detaches the three listeners, and it may be called only once.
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

public class HomeShopCartActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind treats null as the mark that the
     * bindings are already cleared.
     */
    private HomeShopCartActivity target;

    /**
     * The three views that got click listeners are kept here, apart from the activity's fields, so
     * unbind can still remove those listeners after it has nulled the fields.
     */
    private View mBackImgView;
    private View mImgCheckAllView;
    private View mPayView;

    @UiThread
    public HomeShopCartActivity_ViewBinding(HomeShopCartActivity target) {
        // Searching from the window's decor view covers the whole window, including the content
        // view the activity set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeShopCartActivity_ViewBinding(final HomeShopCartActivity target, View source) {
        this.target = target;

        View view;
        // A view that needs both a field and a click handler is looked up once and cast
        // separately, so the same instance gets the listener. A missing id makes findRequiredView
        // throw IllegalStateException with this description, so a layout mismatch fails at bind
        // time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        mBackImgView = view;
        // ButterKnife's debouncing listener ignores a click that follows too soon after an
        // accepted one, so a fast double tap calls onViewClicked once. All three clickable views
        // share that handler, which tells them apart by view id.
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
        view = Utils.findRequiredView(source, R.id.img_check_all, "field 'mImgCheckAll' and method 'onViewClicked'");
        target.mImgCheckAll = Utils.castView(view, R.id.img_check_all, "field 'mImgCheckAll'", ImageView.class);
        mImgCheckAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAllLl = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'mAllLl'", LinearLayout.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvTotalPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_total_price_info, "field 'mTvTotalPriceInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onViewClicked'");
        target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", Button.class);
        mPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPayRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'mPayRl'", RelativeLayout.class);
        target.mAllRl = Utils.findRequiredViewAsType(source, R.id.all_rl, "field 'mAllRl'", RelativeLayout.class);
        // Found without a type check, so a view of any type under this id is accepted.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mCartRv = Utils.findRequiredViewAsType(source, R.id.cart_rv, "field 'mCartRv'", RecyclerView.class);
        target.mTvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeShopCartActivity target = this.target;
        // A second unbind finds target already null and throws before clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mTabRl = null;
        target.mImgCheckAll = null;
        target.mAllLl = null;
        target.mTvTotalPrice = null;
        target.mTvTotalPriceInfo = null;
        target.mPay = null;
        target.mPayRl = null;
        target.mAllRl = null;
        target.mLine = null;
        target.mCartRv = null;
        target.mTvCheckAll = null;

        // Removing the listeners drops their captured reference to the activity, so these views
        // cannot call into it after unbind.
        mBackImgView.setOnClickListener(null);
        mBackImgView = null;
        mImgCheckAllView.setOnClickListener(null);
        mImgCheckAllView = null;
        mPayView.setOnClickListener(null);
        mPayView = null;
    }
}
