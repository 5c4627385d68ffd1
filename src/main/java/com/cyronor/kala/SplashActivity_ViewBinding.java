/*
 * Binds SplashActivity's pager, four radio buttons and radio group from its layout by id and type,
 * and clears them again on unbind. No listeners are attached here; SplashActivity sets those
 * itself in setListener.
 */
package com.cyronor.kala;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

@SuppressWarnings("ALL")
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the id is missing or the view has a
    // different type.
    target.splashVp = Utils.findRequiredViewAsType(source, R.id.splash_vp, "field 'splashVp'", ViewPager.class);
    target.splashRb1 = Utils.findRequiredViewAsType(source, R.id.splash_rb1, "field 'splashRb1'", RadioButton.class);
    target.splashRb2 = Utils.findRequiredViewAsType(source, R.id.splash_rb2, "field 'splashRb2'", RadioButton.class);
    target.splashRb3 = Utils.findRequiredViewAsType(source, R.id.splash_rb3, "field 'splashRb3'", RadioButton.class);
    target.splashRg = Utils.findRequiredViewAsType(source, R.id.splash_rg, "field 'splashRg'", RadioGroup.class);
    target.mSplashRb4 = Utils.findRequiredViewAsType(source, R.id.splash_rb4, "field 'mSplashRb4'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashVp = null;
    target.splashRb1 = null;
    target.splashRb2 = null;
    target.splashRb3 = null;
    target.splashRg = null;
    target.mSplashRb4 = null;
  }
}
