/*
 * Binds the MineEmPowerActivity layout's views to the activity's fields by resource id, and routes
 * back-image clicks through a debouncing listener to the activity's no-argument onViewClicked. The
 * constructor fills every field at once, and unbind() later clears them all and detaches the
 * listener. A binding must be unbound only once: a second call throws IllegalStateException.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class MineEmPowerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here is how unbind() detects that it has
   * already run.
   */
  private MineEmPowerActivity target;

  /**
   * Keeps the back image so that unbind() can remove the click listener it was given.
   */
  private View view2131230782;

  @UiThread
  public MineEmPowerActivity_ViewBinding(MineEmPowerActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEmPowerActivity_ViewBinding(final MineEmPowerActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message ButterKnife builds when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This activity's handler takes no arguments, unlike MineIdentifyActivity's, which
        // receives the clicked view.
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view is not of the given class, so layout and
    // field types must match.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEmPowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that an exception below still leaves the binding marked as
    // released.
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvTitle = null;
    target.mTv1 = null;
    target.mTvTemp = null;
    target.mTvName = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTvCode = null;
    target.mTvCompany = null;
    target.mTvTime = null;

    // The anonymous listener captures target, so it is removed here to stop the view keeping the
    // activity reachable.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
