/*
 * Connects LoginActivity's annotated fields to views in its layout and routes clicks to
 * onViewClicked. The constructor looks up each view under a root view, casts it to the field's
 * declared type and assigns it on the target. Six of those views also get a click listener and are
 * kept in private fields. unbind reverses this: it clears every view field on the activity,
 * removes those six listeners, and may run only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each of these six fields holds a view that received a click listener, kept only so unbind can
   * detach it.
   */
  private View view2131230782;

  private View view2131230959;

  private View view2131230973;

  private View view2131230807;

  private View view2131231351;

  private View view2131231412;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from the
    // description string, so a missing layout id stops binding here rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports the same field name on a
    // mismatch.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain field bindings: findRequiredViewAsType does the lookup and the cast in one call.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mEdAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mEdAccount'", EditText.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", ImageView.class);
    // mLine is declared as View, so no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.img_can_see, "field 'mImgCanSee' and method 'onViewClicked'");
    target.mImgCanSee = Utils.castView(view, R.id.img_can_see, "field 'mImgCanSee'", ImageView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_not_can_see, "field 'mImgNotCanSee' and method 'onViewClicked'");
    target.mImgNotCanSee = Utils.castView(view, R.id.img_not_can_see, "field 'mImgNotCanSee'", ImageView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdPwd'", EditText.class);
    // The login button goes through the same debounced path, which keeps rapid double taps from
    // reaching go() twice.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    view2131231351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoginRoot = Utils.findRequiredViewAsType(source, R.id.login_root, "field 'mLoginRoot'", LinearLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEdAccount = null;
    target.mTvPwd = null;
    target.mLine = null;
    target.mImgCanSee = null;
    target.mImgNotCanSee = null;
    target.mEdPwd = null;
    target.mBtnLogin = null;
    target.mTvForgetPwd = null;
    target.mTvRegister = null;
    target.mLoginRoot = null;
    target.mRlRoot = null;

    // Listeners are removed because each anonymous listener holds the target, which would
    // otherwise keep the activity reachable from its views.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231351.setOnClickListener(null);
    view2131231351 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
  }
}
