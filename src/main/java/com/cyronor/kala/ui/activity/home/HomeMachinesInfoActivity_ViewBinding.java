/*
 * Connects fifteen view fields of HomeMachinesInfoActivity by id and sends clicks on the back,
 * insert-to-order and apply views to its onViewClicked handler. The constructor finds each view in
 * a source view, which is the window's decor view by default. It casts each view to its field's
 * type and assigns it to the target. The three clickable views also get a debouncing listener and
 * are kept in this class's fields. unbind nulls all fifteen fields, detaches the three listeners
 * and may run only once.
 */
package com.cyronor.kala.ui.activity.home;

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

public class HomeMachinesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeMachinesInfoActivity target;

  /**
   * The three numbered View fields keep the clickable views so that unbind can detach their
   * listeners after the target's fields are cleared.
   */
  private View view2131230782;

  private View view2131230805;

  private View view2131230799;

  @UiThread
  public HomeMachinesInfoActivity_ViewBinding(HomeMachinesInfoActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMachinesInfoActivity_ViewBinding(final HomeMachinesInfoActivity target, View source) {
    this.target = target;

    View view;
    // If this id is missing from the layout, binding throws with the field and method text in the
    // message, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // Debounced listeners drop a click that follows another one before the main thread re-enables
    // clicks, so a double tap gives a single onViewClicked call.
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
    target.mItemImgMachines = Utils.findRequiredViewAsType(source, R.id.item_img_machines, "field 'mItemImgMachines'", ImageView.class);
    target.mItemMachinesName = Utils.findRequiredViewAsType(source, R.id.item_machines_name, "field 'mItemMachinesName'", TextView.class);
    target.mItemMachinesPrice = Utils.findRequiredViewAsType(source, R.id.item_machines_price, "field 'mItemMachinesPrice'", TextView.class);
    // Bound as a plain View without a cast, so any view type at this id is accepted.
    target.mCenterLine = Utils.findRequiredView(source, R.id.center_line, "field 'mCenterLine'");
    view = Utils.findRequiredView(source, R.id.btn_insert_2_order, "field 'mBtnInsert2Order' and method 'onViewClicked'");
    target.mBtnInsert2Order = Utils.castView(view, R.id.btn_insert_2_order, "field 'mBtnInsert2Order'", Button.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
    target.mBtnApply = Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", Button.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    target.mItemImgInfo = Utils.findRequiredViewAsType(source, R.id.item_img_info, "field 'mItemImgInfo'", ImageView.class);
    target.mItemTvOther = Utils.findRequiredViewAsType(source, R.id.item_tv_other, "field 'mItemTvOther'", TextView.class);
    target.mTvExplainInfo = Utils.findRequiredViewAsType(source, R.id.tv_explain_info, "field 'mTvExplainInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMachinesInfoActivity target = this.target;
    // Calling unbind twice fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the activity that reads these fields gets null.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mItemImgMachines = null;
    target.mItemMachinesName = null;
    target.mItemMachinesPrice = null;
    target.mCenterLine = null;
    target.mBtnInsert2Order = null;
    target.mBtnApply = null;
    target.mTvExplain = null;
    target.mItemImgInfo = null;
    target.mItemTvOther = null;
    target.mTvExplainInfo = null;

    // The listeners hold the target, so detaching them stops clicks from reaching the activity
    // after unbind.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
