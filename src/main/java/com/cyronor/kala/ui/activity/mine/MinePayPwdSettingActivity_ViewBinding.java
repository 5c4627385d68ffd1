/*
 * Binds MinePayPwdSettingActivity's views from a root view and routes taps on the back image and
 * the confirm button to onViewClicked. unbind clears those fields and removes both listeners, and
 * it throws if the binding was already cleared.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.cyronor.kala.widget.PayPsdInputView;

public class MinePayPwdSettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MinePayPwdSettingActivity target;

    /**
     * The back and confirm views, held so unbind can detach their listeners.
     */
    private View view2131230782;
    private View view2131230820;

    @UiThread
    public MinePayPwdSettingActivity_ViewBinding(MinePayPwdSettingActivity target) {
        // Searches from the window's decor view, which contains the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MinePayPwdSettingActivity_ViewBinding(final MinePayPwdSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view2131230782 = view;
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
        // The password view in the layout must be a PayPsdInputView; the lookup fails on a missing
        // id or another type, with the field name in the message.
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", PayPsdInputView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
        view2131230820 = view;
        // The debouncing listener forwards the confirm tap to onViewClicked, which submits only
        // when isOver is set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinePayPwdSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mTabRl = null;
        target.mPassword = null;
        target.mBtnSure = null;
        target.mTvHint = null;

        // Detaching the listeners stops the two views from calling back into an activity whose
        // view fields are now null.
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
        view2131230820.setOnClickListener(null);
        view2131230820 = null;
    }
}
