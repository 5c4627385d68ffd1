/*
 * Wires a MineIncomeRecordActivity's view fields to views in its layout, routes clicks on the back
 * image and the income button to the activity's onViewClicked, and undoes all of it in unbind. The
 * constructor looks up each view by id under the source view, checks and casts it to the field's
 * type, and stores it on the target. The two clickable views are also kept in private fields so
 * unbind can detach their listeners. Construction runs on the UI thread after the layout exists,
 * and unbind can succeed only once.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;

public class MineIncomeRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, cleared in unbind; a null value is how a second unbind call is detected.
   */
  private MineIncomeRecordActivity target;

  /**
   * The back image view, kept only so its click listener can be removed in unbind.
   */
  private View view2131230782;

  /**
   * The income button, kept for the same reason as the back image.
   */
  private View view2131230804;

  @UiThread
  public MineIncomeRecordActivity_ViewBinding(MineIncomeRecordActivity target) {
    // Uses the window's decor view as the search root, so every id must resolve somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIncomeRecordActivity_ViewBinding(final MineIncomeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before anything is
    // forwarded to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this one handler, which tells them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    // Each remaining view is looked up and type-checked in one step, so a layout with the wrong
    // widget type fails here rather than at first use.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'mTvTotalIncome'", TextView.class);
    target.mTvTotalIncomeInfo = Utils.findRequiredViewAsType(source, R.id.tv_total_income_info, "field 'mTvTotalIncomeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_income, "field 'mBtnIncome' and method 'onViewClicked'");
    target.mBtnIncome = Utils.castView(view, R.id.btn_income, "field 'mBtnIncome'", Button.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIncomeRecordActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mRlRoot = null;
    target.mTvTotalIncome = null;
    target.mTvTotalIncomeInfo = null;
    target.mBtnIncome = null;
    target.mTabRl = null;
    target.mRv = null;
    target.mLlRoot = null;
    target.mTvNoData = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // callbacks into the activity.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
  }
}
