/*
 * ButterKnife Unbinder for SplashFourFragment. The constructor finds R.id.img in the inflated
 * view, assigns it to mImg and sends its clicks to onViewClicked. unbind undoes both steps and can
 * run only once.
 */
package com.cyronor.kala.ui.fragment.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class SplashFourFragment_ViewBinding implements Unbinder {
  private SplashFourFragment target;

  private View view2131230954;

  @UiThread
  public SplashFourFragment_ViewBinding(final SplashFourFragment target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no R.id.img, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onViewClicked'");
    target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
    view2131230954 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFourFragment target = this.target;
    // target is cleared first, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;

    // Removing the listener stops the image view from holding the fragment through the anonymous
    // listener.
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
  }
}
