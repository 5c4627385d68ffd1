/*
 * Binds the views of HomeBusinessRegisterActivity by id into its fields and wires the back, add
 * and search images to its onViewClicked. The one-argument constructor searches under the window's
 * decor view; the two-argument one does the lookups. unbind reverses the binding: it nulls the
 * fields, detaches the three click listeners and clears target, so a second call throws
 * IllegalStateException. The three clickable views are kept only so unbind can detach their
 * listeners.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeBusinessRegisterActivity_ViewBinding implements Unbinder {
    private HomeBusinessRegisterActivity target;
    /**
     * The three clickable views are held so unbind can remove their listeners after the target's
     * fields have been nulled.
     */
    private View backImgView;
    private View rightImgView;
    private View imgSearchView;

    @UiThread
    public HomeBusinessRegisterActivity_ViewBinding(HomeBusinessRegisterActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public HomeBusinessRegisterActivity_ViewBinding(final HomeBusinessRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the inflated layout; castView then
        // checks the type, and the description strings name the field and method for that error
        // message.
        target.mBackImg = Utils.castView(view = Utils.findRequiredView(source,R.id.back_img,"field 'mBackImg' and method 'onViewClicked'"),R.id.back_img,"field 'mBackImg'",ImageView.class);
        backImgView = view;
        // Forwards the clicked view to onViewClicked, which switches on its id;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and type-checked in one call; these ids must
        // still be present in the layout or binding fails.
        target.mTitleCenter = Utils.findRequiredViewAsType(source,R.id.title_center,"field 'mTitleCenter'",TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source,R.id.tv_right,"field 'mTvRight'",TextView.class);
        target.mRightImg = Utils.castView(view = Utils.findRequiredView(source,R.id.right_img,"field 'mRightImg' and method 'onViewClicked'"),R.id.right_img,"field 'mRightImg'",ImageView.class);
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTabRl = Utils.findRequiredViewAsType(source,R.id.tab_rl,"field 'mTabRl'",RelativeLayout.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source,R.id.tv_no_data,"field 'mTvNoData'",TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source,R.id.rv,"field 'mRv'",RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,R.id.refresh_layout,"field 'mRefreshLayout'",SmartRefreshLayout.class);
        target.mImgSearch = Utils.castView(view = Utils.findRequiredView(source,R.id.img_search,"field 'mImgSearch' and method 'onViewClicked'"),R.id.img_search,"field 'mImgSearch'",ImageView.class);
        imgSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdPartner = Utils.findRequiredViewAsType(source,R.id.ed_partner,"field 'mEdPartner'",EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBusinessRegisterActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target = null;
            target.mBackImg = null;
            target.mTitleCenter = null;
            target.mTvRight = null;
            target.mRightImg = null;
            target.mTabRl = null;
            target.mTvNoData = null;
            target.mRv = null;
            target.mRefreshLayout = null;
            target.mImgSearch = null;
            target.mEdPartner = null;
            // Removing each listener drops the anonymous listener's reference to the activity,
            // which the nulled target field alone would not release.
            backImgView.setOnClickListener(null);
            this.backImgView = null;
            rightImgView.setOnClickListener(null);
            this.rightImgView = null;
            imgSearchView.setOnClickListener(null);
            this.imgSearchView = null;
        }
    }
}
