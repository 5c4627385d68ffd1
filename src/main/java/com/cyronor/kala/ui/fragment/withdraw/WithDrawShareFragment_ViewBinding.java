/*
 * Connects the layout of WithDrawShareFragment to its fields and click handler. The constructor
 * looks up each view by id, checks its type, assigns it to the matching fragment field, and gives
 * the four clickable views debouncing listeners that all forward to onViewClicked. Those four
 * views are also kept here, so unbind can detach their listeners after it nulls the fragment's
 * fields. Because unbind nulls target, the second call fails, so each binding can be released only
 * once.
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

public class WithDrawShareFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is the only "already cleared" signal.
   */
  private WithDrawShareFragment target;

  /**
   * These four fields keep the views that got click listeners (fill-all, agreement row, submit
   * button, agreement text), so unbind can remove them.
   */
  private View view2131231483;

  private View view2131231088;

  private View view2131231486;

  private View view2131231462;

  @UiThread
  public WithDrawShareFragment_ViewBinding(final WithDrawShareFragment target, View source) {
    this.target = target;

    View view;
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
    // One lookup serves both the field and the click source; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.withdraw_allwithdraw, "field 'mWithdrawAllwithdraw' and method 'onViewClicked'");
    target.mWithdrawAllwithdraw = Utils.castView(view, R.id.withdraw_allwithdraw, "field 'mWithdrawAllwithdraw'", TextView.class);
    view2131231483 = view;
    // The debouncing listener drops a second click that comes before the main thread re-enables
    // clicks, so a quick double tap gives one onViewClicked call. All four listeners share that
    // method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWithdrawRela4 = Utils.findRequiredViewAsType(source, R.id.withdraw_rela4, "field 'mWithdrawRela4'", RelativeLayout.class);
    target.mWithdrawXian2 = Utils.findRequiredViewAsType(source, R.id.withdraw_xian2, "field 'mWithdrawXian2'", TextView.class);
    target.mImgXieyi = Utils.findRequiredViewAsType(source, R.id.img_xieyi, "field 'mImgXieyi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'mLlXieyi' and method 'onViewClicked'");
    target.mLlXieyi = Utils.castView(view, R.id.ll_xieyi, "field 'mLlXieyi'", LinearLayout.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_button, "field 'mWithdrawButton' and method 'onViewClicked'");
    target.mWithdrawButton = Utils.castView(view, R.id.withdraw_button, "field 'mWithdrawButton'", Button.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_xieyi has no field, so only its view is kept, to detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    view2131231462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawShareFragment target = this.target;
    // Calling unbind a second time throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a destroyed layout.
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
    target.mImgXieyi = null;
    target.mLlXieyi = null;
    target.mWithdrawButton = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding the
    // fragment.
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
