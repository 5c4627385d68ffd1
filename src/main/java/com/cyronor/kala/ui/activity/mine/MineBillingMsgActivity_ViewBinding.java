/*
 * Binds the views of a MineBillingMsgActivity layout to that activity's fields and routes taps on
 * seven of them to its onViewClicked method. The two-argument constructor looks up every id under
 * the given root view and writes the result into the activity. It keeps each clickable view in a
 * field so that unbind can later detach its listener. unbind then nulls every activity field and
 * removes those listeners. unbind works once per binding: a second call throws because the target
 * has already been cleared.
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

public class MineBillingMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the bindings have already
   * been released.
   */
  private MineBillingMsgActivity target;

  /**
   * This and the six fields below hold the views that get click listeners; they are kept only so
   * unbind can remove those listeners.
   */
  private View view2131230782;

  private View view2131231323;

  private View view2131231320;

  private View view2131231313;

  private View view2131231321;

  private View view2131231352;

  private View view2131230819;

  @UiThread
  public MineBillingMsgActivity_ViewBinding(MineBillingMsgActivity target) {
    // Searches from the window's decor view, so the activity's content must already contain every
    // required id, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBillingMsgActivity_ViewBinding(final MineBillingMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only serves
    // to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws if it has another type.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this one method, which has to tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Views that need no listener are looked up and type-checked in one call, and no extra field
    // keeps them.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_no, "field 'mTvBankNo' and method 'onViewClicked'");
    target.mTvBankNo = Utils.castView(view, R.id.tv_bank_no, "field 'mTvBankNo'", TextView.class);
    view2131231323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName' and method 'onViewClicked'");
    target.mTvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    view2131231320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131231313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_name_info, "field 'mTvBankNameInfo' and method 'onViewClicked'");
    target.mTvBankNameInfo = Utils.castView(view, R.id.tv_bank_name_info, "field 'mTvBankNameInfo'", TextView.class);
    view2131231321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The code input is bound without a listener; only the get-code view next to it reacts to
    // taps.
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display or input only and get no click handling.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mImgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'mImgBank'", ImageView.class);
    target.mTvBankNameNew = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_new, "field 'mTvBankNameNew'", TextView.class);
    target.mTvBankNumNew = Utils.findRequiredViewAsType(source, R.id.tv_bank_num_new, "field 'mTvBankNumNew'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'mTvCardCode'", TextView.class);
    target.mEdBankNum = Utils.findRequiredViewAsType(source, R.id.ed_bank_num, "field 'mEdBankNum'", EditText.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBillingMsgActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the guard above.
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvBankNo = null;
    target.mTvBankName = null;
    target.mTvAddress = null;
    target.mTvBankNameInfo = null;
    target.mEdCode = null;
    target.mTvGetCode = null;
    target.mBtnSubmit = null;
    target.mTvStatus = null;
    target.mRoot = null;
    target.mImgBank = null;
    target.mTvBankNameNew = null;
    target.mTvBankNumNew = null;
    target.mTvName = null;
    target.mTvCardCode = null;
    target.mEdBankNum = null;
    target.mTvMobile = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbind.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231323.setOnClickListener(null);
    view2131231323 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;
    view2131231321.setOnClickListener(null);
    view2131231321 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
  }
}
