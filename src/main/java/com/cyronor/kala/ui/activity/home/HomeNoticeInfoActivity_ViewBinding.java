/*
 * Binds HomeNoticeInfoActivity's header views, its mTvType, mTvTime and mTvInfo text views and
 * mTabRl by id, and sends back_img clicks to the activity's onViewClicked. All lookups happen at
 * construction. unbind nulls each bound field, detaches the click listener and may be called only
 * once.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class HomeNoticeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and unbind.
   */
  private HomeNoticeInfoActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View backImgView;

  @UiThread
  public HomeNoticeInfoActivity_ViewBinding(HomeNoticeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNoticeInfoActivity_ViewBinding(final HomeNoticeInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the quoted description when back_img is missing, so a layout that no
    // longer matches the fields is reported at bind time.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Debounced: repeat taps are ignored until the main thread enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    // findRequiredViewAsType both finds and casts, so a view of the wrong class under tv_type also
    // throws here.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNoticeInfoActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvInfo = null;
    target.mTabRl = null;

    // Clearing the listener releases its captured reference to the target.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
