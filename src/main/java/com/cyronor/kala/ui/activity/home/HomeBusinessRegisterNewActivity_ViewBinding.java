/*
 * Binds the nine header, tab and pager views of HomeBusinessRegisterNewActivity into its fields
 * and routes back-image clicks to its no-argument onViewClicked. The one-argument constructor
 * searches under the window's decor view. unbind nulls every bound field, detaches the back
 * listener and clears target, so calling it twice throws IllegalStateException.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class HomeBusinessRegisterNewActivity_ViewBinding implements Unbinder {
    private HomeBusinessRegisterNewActivity target;
    /**
     * Only the back image gets a listener, so it is the only view kept for unbind to detach.
     */
    private View backImgView;

    @UiThread
    public HomeBusinessRegisterNewActivity_ViewBinding(HomeBusinessRegisterNewActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public HomeBusinessRegisterNewActivity_ViewBinding(final HomeBusinessRegisterNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if back_img is missing from the layout; castView then checks
        // that it is an ImageView.
        target.mBackImg = Utils.castView(view = Utils.findRequiredView(source,R.id.back_img,"field 'mBackImg' and method 'onViewClicked'"),R.id.back_img,"field 'mBackImg'",ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the target's onViewClicked takes no
                // argument and handles only the back action.
                target.onViewClicked();
            }
        });
        target.mTitleCenter = Utils.findRequiredViewAsType(source,R.id.title_center,"field 'mTitleCenter'",TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source,R.id.tv_right,"field 'mTvRight'",TextView.class);
        // The right image is bound by type only, with no click listener, so tapping it does
        // nothing here.
        target.mRightImg = Utils.findRequiredViewAsType(source,R.id.right_img,"field 'mRightImg'",ImageView.class);
        target.mTabRl = Utils.findRequiredViewAsType(source,R.id.tab_rl,"field 'mTabRl'",RelativeLayout.class);
        target.mTvNum = Utils.findRequiredViewAsType(source,R.id.tv_num,"field 'mTvNum'",TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source,R.id.tab_layout,"field 'mTabLayout'",TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source,R.id.view_pager,"field 'mViewPager'",ViewPager.class);
        target.mRegisterRoot = Utils.findRequiredViewAsType(source,R.id.register_root,"field 'mRegisterRoot'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBusinessRegisterNewActivity target = this.target;
        // A null target means unbind already ran; the second call throws rather than nulling
        // fields again.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }else {
            this.target = null;
            target.mBackImg = null;
            target.mTitleCenter = null;
            target.mTvRight = null;
            target.mRightImg = null;
            target.mTabRl = null;
            target.mTvNum = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            target.mRegisterRoot = null;
            // Detaching the listener drops the anonymous listener's reference to the activity.
            backImgView.setOnClickListener(null);
            this.backImgView = null;
        }
    }
}
