/*
 * Binds the address screen's views to the activity's fields, checking each id is present and of
 * the expected type, and wires four of them to the activity's click method. Those four views are
 * kept in fields so unbind can detach their listeners; unbind also nulls every bound field and
 * rejects a second call.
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

public class MineAddressManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that null marks the bindings as
   * cleared.
   */
  private MineAddressManageActivity target;

  /**
   * Holds the back_img view so unbind can remove its click listener.
   */
  private View view2131230782;

  private View view2131231313;

  private View view2131230814;

  private View view2131231070;

  @UiThread
  public MineAddressManageActivity_ViewBinding(MineAddressManageActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddressManageActivity_ViewBinding(final MineAddressManageActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws with this description naming the field and method, rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks; all four listeners call the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the view and checks it is a TextView in one step, throwing a descriptive error
    // otherwise.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131231313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdAddressDetail = Utils.findRequiredViewAsType(source, R.id.ed_address_detail, "field 'mEdAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'mLlDefault' and method 'onViewClicked'");
    target.mLlDefault = Utils.castView(view, R.id.ll_default, "field 'mLlDefault'", RelativeLayout.class);
    view2131231070 = view;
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
    MineAddressManageActivity target = this.target;
    // Calling unbind twice throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEdName = null;
    target.mEdPhone = null;
    target.mTvAddress = null;
    target.mEdAddressDetail = null;
    target.mBtnSave = null;
    target.mTvRight = null;
    target.mTvDefault = null;
    target.mLlDefault = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
  }
}
