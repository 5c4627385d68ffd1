/*
 * Wires MinePayPwdActivity to its layout. The constructor finds each bound view under a root view,
 * casts it to its field type and stores it in the activity. It also hooks the back, code and
 * submit views to onViewClicked. unbind reverses this by clearing the activity's view fields and
 * detaching the three listeners, and it may succeed only once per binding.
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

public class MinePayPwdActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private MinePayPwdActivity target;

    /**
     * The three views that received click listeners, kept so unbind can remove those listeners
     * without another lookup.
     */
    private View view2131230782;
    private View view2131231337;
    private View view2131230819;

    @UiThread
    public MinePayPwdActivity_ViewBinding(MinePayPwdActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MinePayPwdActivity_ViewBinding(final MinePayPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the description string
        // names the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view2131230782 = view;
        // The debouncing wrapper forwards to onViewClicked, which dispatches on the view id, so
        // the back, code and submit taps share one method.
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
        target.mEdAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mEdAccount'", EditText.class);
        target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        view2131231337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLine3 is kept as a plain View, so this lookup needs no cast.
        target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
        target.mEdCardNo = Utils.findRequiredViewAsType(source, R.id.ed_card_no, "field 'mEdCardNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view2131230819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRegisterRoot = Utils.findRequiredViewAsType(source, R.id.register_root, "field 'mRegisterRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinePayPwdActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mTabRl = null;
        target.mEdAccount = null;
        target.mEdCode = null;
        target.mTvCode = null;
        target.mLine3 = null;
        target.mEdCardNo = null;
        target.mBtnSubmit = null;
        target.mRegisterRoot = null;

        // The listeners are removed through this binding's own view references, which stay set
        // after the activity's fields have been cleared.
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
        view2131231337.setOnClickListener(null);
        view2131231337 = null;
        view2131230819.setOnClickListener(null);
        view2131230819 = null;
    }
}
