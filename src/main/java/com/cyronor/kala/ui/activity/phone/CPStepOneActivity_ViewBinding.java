/*
 * Wires CPStepOneActivity to its layout. The constructor finds each view under the source view,
 * casts it to its field's type and stores it in the activity. The back image, the code text and
 * the confirm button also get a debouncing listener that forwards to onViewClicked. Those three
 * clickable views are kept in fields so unbind can detach their listeners after clearing every
 * view field in the activity. unbind may run only once.
 */
package com.cyronor.kala.ui.activity.phone;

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

public class CPStepOneActivity_ViewBinding implements Unbinder {
  private CPStepOneActivity target;

  private View view2131230782;

  private View view2131231337;

  private View view2131230801;

  @UiThread
  public CPStepOneActivity_ViewBinding(CPStepOneActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CPStepOneActivity_ViewBinding(final CPStepOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // Kept only so unbind can remove this view's listener later.
    view2131230782 = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mEdOldPhone = Utils.findRequiredViewAsType(source, R.id.ed_old_phone, "field 'mEdOldPhone'", EditText.class);
    target.mEdCardNo = Utils.findRequiredViewAsType(source, R.id.ed_card_no, "field 'mEdCardNo'", EditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131231337 = view;
    // Same forwarding as the back image; onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131230801 = view;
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
    CPStepOneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a later unbind hits the check above.
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEdOldPhone = null;
    target.mEdCardNo = null;
    target.mEdCode = null;
    target.mTvCode = null;
    target.mBtnConfirm = null;

    // Removing the listeners stops the views holding callbacks that point back into the activity.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
