/*
 * Binds MineWithDrawActivity's annotated fields to views under a root view, and routes clicks on
 * the back image and the withdraw button to the activity's onViewClicked(View). The constructor
 * looks up every id in the layout and checks its type before storing it on the target. It keeps
 * the two clickable views in their own fields so unbind() can detach their listeners. unbind()
 * nulls all bound fields and may be called only once.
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

public class MineWithDrawActivity_ViewBinding implements Unbinder {
  private MineWithDrawActivity target;

  /**
   * Back image, kept so its click listener can be removed in unbind().
   */
  private View view2131230782;

  /**
   * Withdraw button, kept for the same reason as the back image.
   */
  private View view2131231486;

  @UiThread
  public MineWithDrawActivity_ViewBinding(MineWithDrawActivity target) {
    // Searches from the window's decor view, which holds the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWithDrawActivity_ViewBinding(final MineWithDrawActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method; ButterKnife uses it in its error
    // when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // Passes the clicked view itself, so onViewClicked can tell back from withdraw by its id; the
    // debouncing listener ignores repeated taps that come in before it re-enables itself.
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
    // mWithdrawView and mWithdrawView2 are declared as plain View, so no type check or cast is
    // made.
    target.mWithdrawView = Utils.findRequiredView(source, R.id.withdraw_view, "field 'mWithdrawView'");
    target.mWithdrawImage = Utils.findRequiredViewAsType(source, R.id.withdraw_image, "field 'mWithdrawImage'", ImageView.class);
    target.mWithdrawBankname = Utils.findRequiredViewAsType(source, R.id.withdraw_bankname, "field 'mWithdrawBankname'", TextView.class);
    target.mWithdrawBanknum = Utils.findRequiredViewAsType(source, R.id.withdraw_banknum, "field 'mWithdrawBanknum'", TextView.class);
    target.mWithdrawRela2 = Utils.findRequiredViewAsType(source, R.id.withdraw_rela2, "field 'mWithdrawRela2'", RelativeLayout.class);
    target.mWithdrawView2 = Utils.findRequiredView(source, R.id.withdraw_view2, "field 'mWithdrawView2'");
    target.mWithdrawEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_edit, "field 'mWithdrawEdit'", EditText.class);
    target.mWithdrawRela3 = Utils.findRequiredViewAsType(source, R.id.withdraw_rela3, "field 'mWithdrawRela3'", RelativeLayout.class);
    target.mWithdrawXian = Utils.findRequiredViewAsType(source, R.id.withdraw_xian, "field 'mWithdrawXian'", TextView.class);
    target.mWithdrawResidual = Utils.findRequiredViewAsType(source, R.id.withdraw_residual, "field 'mWithdrawResidual'", TextView.class);
    target.mWithdrawAllwithdraw = Utils.findRequiredViewAsType(source, R.id.withdraw_allwithdraw, "field 'mWithdrawAllwithdraw'", TextView.class);
    target.mWithdrawRela4 = Utils.findRequiredViewAsType(source, R.id.withdraw_rela4, "field 'mWithdrawRela4'", RelativeLayout.class);
    target.mWithdrawXian2 = Utils.findRequiredViewAsType(source, R.id.withdraw_xian2, "field 'mWithdrawXian2'", TextView.class);
    // Same pattern as the back image: look up, check the type, remember the view, attach a
    // listener to the shared handler.
    view = Utils.findRequiredView(source, R.id.withdraw_button, "field 'mWithdrawButton' and method 'onViewClicked'");
    target.mWithdrawButton = Utils.castView(view, R.id.withdraw_button, "field 'mWithdrawButton'", Button.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound last; the order of lookups does not matter, since each one is
    // independent.
    target.mWithDrawRoot = Utils.findRequiredViewAsType(source, R.id.with_draw_root, "field 'mWithDrawRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWithDrawActivity target = this.target;
    // Clearing target before the fields makes any later unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mWithdrawView = null;
    target.mWithdrawImage = null;
    target.mWithdrawBankname = null;
    target.mWithdrawBanknum = null;
    target.mWithdrawRela2 = null;
    target.mWithdrawView2 = null;
    target.mWithdrawEdit = null;
    target.mWithdrawRela3 = null;
    target.mWithdrawXian = null;
    target.mWithdrawResidual = null;
    target.mWithdrawAllwithdraw = null;
    target.mWithdrawRela4 = null;
    target.mWithdrawXian2 = null;
    target.mWithdrawButton = null;
    target.mWithDrawRoot = null;

    // Both listeners are detached and the kept views released, so the views no longer hold a
    // reference back to the activity.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
  }
}
