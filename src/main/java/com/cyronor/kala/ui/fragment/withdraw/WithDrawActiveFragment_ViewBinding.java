/*
 * Unbinder for WithDrawActiveFragment. The constructor assigns all sixteen bound fields from the
 * inflated view and attaches debounced click listeners to four views: withdraw_allwithdraw,
 * ll_xieyi, withdraw_button and tv_xieyi. Each listener passes the clicked view to onViewClicked,
 * so the fragment can switch on its ID. Each of those four views is also kept in its own view
 * field so unbind can detach it; unbind then nulls every field and can run only once.
 */
package com.cyronor.kala.ui.fragment.withdraw;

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

public class WithDrawActiveFragment_ViewBinding implements Unbinder {
  private WithDrawActiveFragment target;

  /**
   * Holds withdraw_allwithdraw so unbind can remove its listener. The three fields below do the
   * same for ll_xieyi, withdraw_button and tv_xieyi, in that order.
   */
  private View view2131231483;

  private View view2131231088;

  private View view2131231486;

  private View view2131231462;

  @UiThread
  public WithDrawActiveFragment_ViewBinding(final WithDrawActiveFragment target, View source) {
    this.target = target;

    View view;
    // withdraw_view and withdraw_view2 are used as plain View, so no cast is made and any view
    // type is accepted.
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
    // Each clickable view is first found as a plain View, so the same reference can be cast into
    // its field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.withdraw_allwithdraw, "field 'mWithdrawAllwithdraw' and method 'onViewClicked'");
    target.mWithdrawAllwithdraw = Utils.castView(view, R.id.withdraw_allwithdraw, "field 'mWithdrawAllwithdraw'", TextView.class);
    view2131231483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single onViewClicked tell the four sources apart by getId.
        target.onViewClicked(p0);
      }
    });
    target.mWithdrawRela4 = Utils.findRequiredViewAsType(source, R.id.withdraw_rela4, "field 'mWithdrawRela4'", RelativeLayout.class);
    target.mWithdrawXian2 = Utils.findRequiredViewAsType(source, R.id.withdraw_xian2, "field 'mWithdrawXian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'mLlXieyi' and method 'onViewClicked'");
    target.mLlXieyi = Utils.castView(view, R.id.ll_xieyi, "field 'mLlXieyi'", LinearLayout.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_button, "field 'mWithdrawButton' and method 'onViewClicked'");
    target.mWithdrawButton = Utils.castView(view, R.id.withdraw_button, "field 'mWithdrawButton'", Button.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgXieyi = Utils.findRequiredViewAsType(source, R.id.img_xieyi, "field 'mImgXieyi'", ImageView.class);
    // The fragment has no field for tv_xieyi, so it is looked up only to attach its listener and
    // is never cast.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    view2131231462 = view;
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
    WithDrawActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later unbind throws above
    // instead of touching the cleared fragment.
    this.target = null;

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
    target.mLlXieyi = null;
    target.mWithdrawButton = null;
    target.mImgXieyi = null;

    // The listeners are removed through the kept view references, because the fragment's fields
    // are already null and can no longer reach those views.
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
  }
}
