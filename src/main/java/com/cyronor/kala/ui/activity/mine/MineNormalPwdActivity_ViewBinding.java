/*
 * Binds MineNormalPwdActivity's view fields to its layout by id, sends clicks on the back image
 * and confirm button to onViewClicked, and reverses all of it in unbind. Construction looks up and
 * type-checks each view, throwing if an id is missing or a type mismatches. It keeps the two
 * clickable views so their listeners can be detached later.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class MineNormalPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private MineNormalPwdActivity target;

  /**
   * Back image view, held only to remove its listener in unbind.
   */
  private View view2131230782;

  /**
   * Confirm button, held only to remove its listener in unbind.
   */
  private View view2131230820;

  @UiThread
  public MineNormalPwdActivity_ViewBinding(MineNormalPwdActivity target) {
    // The decor view is the search root, so ids are resolved across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineNormalPwdActivity_ViewBinding(final MineNormalPwdActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // Both listeners forward to the same onViewClicked, which branches on the clicked view's id.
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
    // The three EditText fields are what changePwd reads; a missing one fails binding here rather
    // than at the click.
    target.mEdOldPwd = Utils.findRequiredViewAsType(source, R.id.ed_old_pwd, "field 'mEdOldPwd'", EditText.class);
    target.mEdNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'mEdNewPwd'", EditText.class);
    target.mEdConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_confirm_new_pwd, "field 'mEdConfirmNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    view2131230820 = view;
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
    MineNormalPwdActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEdOldPwd = null;
    target.mEdNewPwd = null;
    target.mEdConfirmNewPwd = null;
    target.mBtnSure = null;

    // Detaching listeners stops the views from calling back into an activity whose fields are now
    // null.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
