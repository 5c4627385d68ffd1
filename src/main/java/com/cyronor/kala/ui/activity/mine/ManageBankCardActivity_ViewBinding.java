/*
 * Connects ManageBankCardActivity's annotated fields to views in its layout, and routes taps on
 * the back icon, the bank-type row and the finish button to onViewClicked(View). The constructor
 * looks up each id under the source view and fails if a required view is absent or has the wrong
 * type. It keeps the three clickable views so that unbind() can later remove their listeners and
 * clear every field; unbind() may run only once.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class ManageBankCardActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which makes a second unbind throw.
     */
    private ManageBankCardActivity target;

    /**
     * The clickable views are kept only so unbind() can remove their listeners.
     */
    private View view2131230782;
    private View view2131231080;
    private View view2131230811;

    @UiThread
    public ManageBankCardActivity_ViewBinding(ManageBankCardActivity target) {
        // Searches from the window's decor view, so setContentView must run before binding, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageBankCardActivity_ViewBinding(final ManageBankCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view2131230782 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap reaches onViewClicked only once.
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
        target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
        target.mEdNo = Utils.findRequiredViewAsType(source, R.id.ed_no, "field 'mEdNo'", EditText.class);
        target.mEdBankNo = Utils.findRequiredViewAsType(source, R.id.ed_bank_no, "field 'mEdBankNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_select_bank_type, "field 'mLlSelectBankType' and method 'onViewClicked'");
        target.mLlSelectBankType = Utils.castView(view, R.id.ll_select_bank_type, "field 'mLlSelectBankType'", LinearLayout.class);
        view2131231080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_over, "field 'mBtnOver' and method 'onViewClicked'");
        target.mBtnOver = Utils.castView(view, R.id.btn_over, "field 'mBtnOver'", Button.class);
        view2131230811 = view;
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
        ManageBankCardActivity target = this.target;
        // Guards against a double unbind: the first call sets target to null, so a repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mTabRl = null;
        target.mEdName = null;
        target.mEdNo = null;
        target.mEdBankNo = null;
        target.mLlSelectBankType = null;
        target.mRoot = null;
        target.mTvBankName = null;
        target.mBtnOver = null;

        // Removes the click listeners, which hold the activity through target, then drops the view
        // references.
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
        view2131231080.setOnClickListener(null);
        view2131231080 = null;
        view2131230811.setOnClickListener(null);
        view2131230811 = null;
    }
}
