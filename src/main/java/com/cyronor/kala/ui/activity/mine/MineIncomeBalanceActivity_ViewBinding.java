/*
 * Binds the views of the income-withdrawal layout to the fields of a MineIncomeBalanceActivity.
 * Clicks on five views go to its onViewClicked: the back image, the right title text, the
 * fill-balance text, the get-code text and the submit button. The constructor resolves all
 * eighteen fields under the source root and keeps each clickable view in a field of its own.
 * unbind later nulls the activity's fields and removes those listeners. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.cyronor.kala.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.cyronor.kala.widget.WaveView;

public class MineIncomeBalanceActivity_ViewBinding implements Unbinder {
  private MineIncomeBalanceActivity target;

  /**
   * Holds back_img. In order, the next fields hold tv_income_min, tv_right, tv_get_code and
   * btn_submit, each kept so that unbind can detach its listener.
   */
  private View view2131230782;

  private View view2131231358;

  private View view2131231414;

  private View view2131231352;

  private View view2131230819;

  @UiThread
  public MineIncomeBalanceActivity_ViewBinding(MineIncomeBalanceActivity target) {
    // Roots lookups at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIncomeBalanceActivity_ViewBinding(final MineIncomeBalanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if back_img is absent.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // The debouncing listener drops rapid repeated clicks. Every clickable view forwards to the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // Holds the tv_right view, which opens MineIncomeInfoActivity when clicked.
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    // The wave view is cast to the app's own WaveView type, so the layout element must be that
    // class or the cast throws.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mEdIncomeTotal = Utils.findRequiredViewAsType(source, R.id.ed_income_total, "field 'mEdIncomeTotal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_income_min, "field 'mTvIncomeMin' and method 'onViewClicked'");
    target.mTvIncomeMin = Utils.castView(view, R.id.tv_income_min, "field 'mTvIncomeMin'", TextView.class);
    // Holds the view that copies the full balance into the amount field.
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    // Holds the get-code label, which is also the text the countdown updates.
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // Holds the submit button, which triggers the withdrawal request.
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are bound for display only and get no listeners.
    target.mRlNewRoot = Utils.findRequiredViewAsType(source, R.id.rl_new_root, "field 'mRlNewRoot'", RelativeLayout.class);
    target.mImgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'mImgBank'", ImageView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'mTvMaxPrice'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIncomeBalanceActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail fast.
    this.target = null;

    // Clears every bound field so the activity no longer points at the views.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mWaveView = null;
    target.mTvIncome = null;
    target.mEdIncomeTotal = null;
    target.mTvIncomeMin = null;
    target.mEdCode = null;
    target.mTvGetCode = null;
    target.mBtnSubmit = null;
    target.mRlNewRoot = null;
    target.mImgBank = null;
    target.mLlRoot = null;
    target.mTvMaxPrice = null;
    target.mTvBankName = null;
    target.mTvBankNum = null;

    // Removing each listener drops its reference to the activity before the view fields themselves
    // are cleared.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
  }
}
