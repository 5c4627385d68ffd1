/*
 * Wires WithDrawConfirmationActivity to its layout. The constructor finds each view under the
 * source view, casts it to its field's type and stores it in the activity. The back image, the
 * get-code text and the confirm button also get a debouncing listener that forwards to
 * onViewClicked. Those three views are kept in fields so unbind can detach their listeners after
 * clearing the activity's view fields. unbind may run only once.
 */
package com.cyronor.kala.ui.activity.mine;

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

public class WithDrawConfirmationActivity_ViewBinding implements Unbinder {
  private WithDrawConfirmationActivity target;

  private View view2131230782;

  private View view2131230812;

  private View view2131231352;

  @UiThread
  public WithDrawConfirmationActivity_ViewBinding(WithDrawConfirmationActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout;
    // setContentView must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawConfirmationActivity_ViewBinding(final WithDrawConfirmationActivity target,
      View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_over_with_draw, "field 'mBtnOverWithDraw' and method 'onViewClicked'");
    target.mBtnOverWithDraw = Utils.castView(view, R.id.btn_over_with_draw, "field 'mBtnOverWithDraw'", Button.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawConfirmationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a later unbind hits the check above.
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvGetCode = null;
    target.mBtnOverWithDraw = null;
    target.mEdCode = null;
    target.mTvHint = null;

    // Removing the listeners stops the views holding callbacks that point back into the activity.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
