/*
 * Binds the views of the identify-success screen to the fields of a MineIdentifySuccessActivity
 * and sends clicks on the back image, share button and self-center button to its onViewClicked.
 * The constructor looks up each view under the source root and assigns it to the target. It also
 * keeps the three clickable views in its own fields so that unbind can later detach their
 * listeners. unbind clears everything and may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class MineIdentifySuccessActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which makes the binding
   * single-use.
   */
  private MineIdentifySuccessActivity target;

  /**
   * Holds the back image so that unbind can remove its click listener.
   */
  private View view2131230782;

  private View view2131230817;

  private View view2131230815;

  @UiThread
  public MineIdentifySuccessActivity_ViewBinding(MineIdentifySuccessActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIdentifySuccessActivity_ViewBinding(final MineIdentifySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to doClick. All three
    // buttons share the one onViewClicked, which tells them apart by id.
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
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", Button.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_self_center, "field 'mBtnSelfCenter' and method 'onViewClicked'");
    target.mBtnSelfCenter = Utils.castView(view, R.id.btn_self_center, "field 'mBtnSelfCenter'", Button.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIdentifySuccessActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target first, so any later unbind call fails fast on the check above.
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mImgIcon = null;
    target.mBtnShare = null;
    target.mBtnSelfCenter = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
