/*
 * Connects the views of HomeMachinesActivity to its fields and sends clicks on seven of them to
 * its onViewClicked handler. The constructor finds each view by id inside a source view, which is
 * the window's decor view by default. It casts each view to its field's type and assigns it to the
 * target. Views that take clicks also get a debouncing listener and are kept in this class's own
 * fields. unbind undoes all of this: it nulls the target's twelve view fields, removes the seven
 * listeners and drops the kept views. It may run only once per binding.
 */
package com.cyronor.kala.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyronor.kala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMachinesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private HomeMachinesActivity target;

  /**
   * Keeps a clickable view so that unbind can still detach its listener after the target's field
   * has been nulled. The other six numbered View fields do the same for the other clickable views.
   */
  private View view2131230782;

  private View view2131231162;

  private View view2131231318;

  private View view2131231363;

  private View view2131231461;

  private View view2131230980;

  private View view2131231403;

  @UiThread
  public HomeMachinesActivity_ViewBinding(HomeMachinesActivity target) {
    // Binding against the decor view lets any id in the activity's window be resolved, so the
    // activity's content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMachinesActivity_ViewBinding(final HomeMachinesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this field and method text in the message, if the id is
    // absent. A layout that lacks any of these ids therefore fails at bind time instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131230782 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks after the previous debounced click. A fast double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mEdSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiju, "field 'mTvJiju' and method 'onViewClicked'");
    target.mTvJiju = Utils.castView(view, R.id.tv_jiju, "field 'mTvJiju'", TextView.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliao, "field 'mTvWuliao' and method 'onViewClicked'");
    target.mTvWuliao = Utils.castView(view, R.id.tv_wuliao, "field 'mTvWuliao'", TextView.class);
    view2131231461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onViewClicked'");
    target.mImgSearch = Utils.castView(view, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view2131231403 = view;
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
    HomeMachinesActivity target = this.target;
    // A second unbind on the same binding fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code in the activity that reads these fields gets null.
    target.mBackImg = null;
    target.mRightImg = null;
    target.mLine = null;
    target.mEdSearch = null;
    target.mTvAll = null;
    target.mTvJiju = null;
    target.mTvWuliao = null;
    target.mTvNoData = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mImgSearch = null;
    target.mTvPrice = null;

    // Each listener holds a reference to the target, so removing it stops later clicks from
    // reaching an unbound activity.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131231461.setOnClickListener(null);
    view2131231461 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
  }
}
