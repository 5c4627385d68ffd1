/*
 * Connects each view in HomeMyServiceActivity's layout to its field and sends clicks on the back
 * image, right image, search image and order toggle to the activity's onViewClicked. The
 * constructor finds each id under the root view, casts it to the field's type and assigns it. The
 * four clickable views are also kept here so unbind can detach their listeners. unbind clears
 * every bound field and listener and throws if it is called a second time.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that null to reject a repeat call.
   */
  private HomeMyServiceActivity target;

  /**
   * view2131230782, view2131231162, view2131230980 and view2131230826 keep the four clickable
   * views so their listeners can be removed in unbind.
   */
  private View view2131230782;

  private View view2131231162;

  private View view2131230980;

  private View view2131230826;

  @UiThread
  public HomeMyServiceActivity_ViewBinding(HomeMyServiceActivity target) {
    // The decor view is used as the root so lookups cover the whole window, which needs the
    // content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMyServiceActivity_ViewBinding(final HomeMyServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped, stored in its field after a checked cast, and given
    // a listener. The description string names the field and method in the exception thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // The debouncing listener filters rapid repeat clicks and then passes the view to
    // onViewClicked, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onViewClicked'");
    target.mImgSearch = Utils.castView(view, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdPartner = Utils.findRequiredViewAsType(source, R.id.ed_partner, "field 'mEdPartner'", EditText.class);
    target.mSpinnerLeft = Utils.findRequiredViewAsType(source, R.id.spinner_left, "field 'mSpinnerLeft'", Spinner.class);
    target.mSpinnerCenter = Utils.findRequiredViewAsType(source, R.id.spinner_center, "field 'mSpinnerCenter'", Spinner.class);
    // cb_right is bound as an ImageView, so the activity treats it as a toggle only through its
    // selected state.
    view = Utils.findRequiredView(source, R.id.cb_right, "field 'mCbRight' and method 'onViewClicked'");
    target.mCbRight = Utils.castView(view, R.id.cb_right, "field 'mCbRight'", ImageView.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
    // mTvNoData and the refresh layout have no click handling here. The activity drives them from
    // its own code.
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyServiceActivity target = this.target;
    // Failing on a second call keeps unbind from running twice on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mImgSearch = null;
    target.mEdPartner = null;
    target.mSpinnerLeft = null;
    target.mSpinnerCenter = null;
    target.mCbRight = null;
    target.mLlRight = null;
    target.mLlFilter = null;
    target.mTvNoData = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    // Removing the listeners releases the anonymous objects that hold the activity, so the views
    // no longer reference it.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
