/*
 * Unbinder for SplashThreeFragment. mImg is bound with no listener, while mBtn is bound and its
 * clicks go to onViewClicked. Only the button's view is kept, in view2131230795, because it is the
 * one listener that unbind must remove.
 */
package com.cyronor.kala.ui.fragment.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class SplashThreeFragment_ViewBinding implements Unbinder {
  private SplashThreeFragment target;

  private View view2131230795;

  @UiThread
  public SplashThreeFragment_ViewBinding(final SplashThreeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws if the ID is missing or if
    // the view is not an ImageView.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
    view2131230795 = view;
    // The listener is debounced, so a quick double press on the button calls onViewClicked once.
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
    SplashThreeFragment target = this.target;
    // Calling unbind a second time on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mBtn = null;

    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
