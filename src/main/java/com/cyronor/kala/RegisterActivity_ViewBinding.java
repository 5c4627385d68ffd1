/*
 * Connects RegisterActivity to its layout. The constructor finds each view by id in the given
 * root, casts it to the field's type and stores it in the activity's field. For the seven
 * clickable views, it also keeps a reference and installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this by nulling the activity's fields and removing
 * those seven listeners, and it may run only once per instance.
 */
package com.cyronor.kala;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * The seven clickable views are held here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View backImgView;
  private View imgScanView;
  private View tvCodeView;
  private View btnSubmitView;
  private View imgProxyView;
  private View tvAgreeView;
  private View tvProxyView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without
    // back_img fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, naming the field, when the type
    // does not match.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, and every listener
    // hands the clicked view to the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are found and cast in one call and need no extra reference.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mIconTuijianma = Utils.findRequiredViewAsType(source, R.id.icon_tuijianma, "field 'mIconTuijianma'", ImageView.class);
    // The line views are stored as plain View, so no cast is made.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'mImgScan' and method 'onViewClicked'");
    target.mImgScan = Utils.castView(view, R.id.img_scan, "field 'mImgScan'", ImageView.class);
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'mEdInviteCode'", EditText.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", ImageView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mEdAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mEdAccount'", EditText.class);
    target.mTvConfirmCode = Utils.findRequiredViewAsType(source, R.id.tv_confirm_code, "field 'mTvConfirmCode'", ImageView.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_proxy, "field 'mImgProxy' and method 'onViewClicked'");
    target.mImgProxy = Utils.castView(view, R.id.img_proxy, "field 'mImgProxy'", ImageView.class);
    imgProxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proxy, "field 'mTvProxy' and method 'onViewClicked'");
    target.mTvProxy = Utils.castView(view, R.id.tv_proxy, "field 'mTvProxy'", TextView.class);
    tvProxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mRegisterRoot = Utils.findRequiredViewAsType(source, R.id.register_root, "field 'mRegisterRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any later call fail the check above.
    this.target = null;

    // Clears every view field on the activity, so it no longer points at views from this layout.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mIconTuijianma = null;
    target.mLine1 = null;
    target.mImgScan = null;
    target.mEdInviteCode = null;
    target.mTvPwd = null;
    target.mTvTemp = null;
    target.mLine2 = null;
    target.mEdAccount = null;
    target.mTvConfirmCode = null;
    target.mEdCode = null;
    target.mTvCode = null;
    target.mLine3 = null;
    target.mBtnSubmit = null;
    target.mImgProxy = null;
    target.mTvAgree = null;
    target.mTvProxy = null;
    target.mRlRoot = null;
    target.mRegisterRoot = null;

    // Each listener is removed before its view reference is dropped; each anonymous listener
    // captures the activity, so this also breaks that link.
    backImgView.setOnClickListener(null);
    backImgView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgProxyView.setOnClickListener(null);
    imgProxyView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvProxyView.setOnClickListener(null);
    tvProxyView = null;
  }
}
