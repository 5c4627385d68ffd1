/*
 * Binds the fragment's mImg field to the ImageView with id img inside the given root view, and
 * sets that field back to null on unbind.
 */
package com.cyronor.kala.ui.fragment.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class SplashTwoFragment_ViewBinding implements Unbinder {
  private SplashTwoFragment target;

  @UiThread
  public SplashTwoFragment_ViewBinding(SplashTwoFragment target, View source) {
    this.target = target;

    // The lookup throws if the root view has no img view or that view is not an ImageView, and
    // names mImg in the error.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashTwoFragment target = this.target;
    // A second unbind() fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
