/*
 * Binds HomeServiceRankActivity's back image and list view from its layout and routes back-image
 * taps to onViewClicked; unbind clears both fields, detaches the listener and throws if it is
 * called a second time.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class HomeServiceRankActivity_ViewBinding implements Unbinder {
  private HomeServiceRankActivity target;

  private View view2131230782;

  @UiThread
  public HomeServiceRankActivity_ViewBinding(HomeServiceRankActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeServiceRankActivity_ViewBinding(final HomeServiceRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // Held so unbind can remove the listener after the target reference is dropped.
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Fails at bind time, with the field name in its message, if rv is missing or is not a
    // RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServiceRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mRv = null;

    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
