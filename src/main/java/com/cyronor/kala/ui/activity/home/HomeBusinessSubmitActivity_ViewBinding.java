/*
 * Binds the submit screen's views by id and routes both the back icon and the submit button to the
 * same onViewClicked, passing the clicked view so the activity can switch on its id. unbind clears
 * every bound field and both click listeners, and may run only once.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class HomeBusinessSubmitActivity_ViewBinding implements Unbinder {
  private HomeBusinessSubmitActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View backImgView;
  private View btnSubmitView;

  @UiThread
  public HomeBusinessSubmitActivity_ViewBinding(HomeBusinessSubmitActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBusinessSubmitActivity_ViewBinding(final HomeBusinessSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked reads its id to tell back from submit.
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mEdMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'mEdMobile'", EditText.class);
    target.mEdCbc = Utils.findRequiredViewAsType(source, R.id.ed_cbc, "field 'mEdCbc'", EditText.class);
    // Same pattern as the back icon: the submit button gets its own debouncing listener, which
    // drops repeat taps arriving before the previous one is handled.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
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
    HomeBusinessSubmitActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEdName = null;
    target.mEdMobile = null;
    target.mEdCbc = null;
    target.mBtnSubmit = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    // Removing the listeners drops the views' last link to the activity, held by the anonymous
    // listeners.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
