/*
 * Connects RegisterSetPwdActivity's fields to views in its layout, routes clicks on the back image
 * and the confirm button to onViewClicked, and undoes all of it on unbind. The constructor looks
 * up each view by id under a root view, casts it to the field's type and stores it on the target.
 * The two clickable views are also kept here so unbind can remove their listeners. unbind may run
 * only once: it clears the target reference first, so a second call throws IllegalStateException.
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

@SuppressWarnings("ALL")
public class RegisterSetPwdActivity_ViewBinding implements Unbinder {
  private RegisterSetPwdActivity target;

  private View backImgView;
  private View btnConfirmView;

  @UiThread
  public RegisterSetPwdActivity_ViewBinding(RegisterSetPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. RegisterSetPwdActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetPwdActivity_ViewBinding(final RegisterSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view fails with a
    // message saying which binding needed it.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener ignores further clicks until the current one has been processed on
    // the main thread. A quick double tap on back therefore does not call onViewClicked twice.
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
    target.mEdNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'mEdNewPwd'", EditText.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", ImageView.class);
    // mLine is declared as a plain View, so it is looked up without a cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mImgNotCanSee = Utils.findRequiredViewAsType(source, R.id.img_not_can_see, "field 'mImgNotCanSee'", ImageView.class);
    target.mEdConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ed_confirm_new_pwd, "field 'mEdConfirmPwd'", EditText.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    // This uses the same debounced routing as the back image. onViewClicked tells the two views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mForgetPwdRoot = Utils.findRequiredViewAsType(source, R.id.forget_pwd_root, "field 'mForgetPwdRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSetPwdActivity target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEdNewPwd = null;
    target.mTvPwd = null;
    target.mLine = null;
    target.mTvCode = null;
    target.mImgNotCanSee = null;
    target.mEdConfirmPwd = null;
    target.mTvForgetPwd = null;
    target.mTvRegister = null;
    target.mBtnConfirm = null;
    target.mRlRoot = null;
    target.mForgetPwdRoot = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that
    // reference the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
