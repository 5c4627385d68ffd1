/*
 * Draws one horizontal bar per month, with a month label and an amount in yuan. Each bar's width
 * is proportional to the amount, capped at the full available width and never narrower than a
 * minimum given by the caller. convert picks the bar's background (highlighted for the first row)
 * and computes its share of the width. initProgress then sizes the bar and places the amount text
 * after the month label inside it.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.model.ResultTotalIncome;
import com.cyronor.kala.utils.DisplayUtils;

import java.util.List;
import java.util.Locale;

public class TotalIncomeAdapter extends BaseQuickAdapter<ResultTotalIncome.DatasBean, BaseViewHolder> {

    /**
     * The lower bound, in pixels, for a bar's width, so that the label and amount still fit on
     * small or zero values.
     */
    private int mMinWidth;

    public TotalIncomeAdapter(int layoutResId, @Nullable List<ResultTotalIncome.DatasBean> data, int minWidth) {
        super(layoutResId, data);
        mMinWidth = minWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultTotalIncome.DatasBean item) {
        helper.setText(R.id.tv_month, item.getMonths() + "月")
                .setText(R.id.tv_price, item.getMoney() + "元");

        RelativeLayout rl = helper.getView(R.id.rl);
        TextView tv_month = helper.getView(R.id.tv_month);
        TextView tv_price = helper.getView(R.id.tv_price);

        // Only the row at layout position 0 gets the shape_progress background, and all others get
        // the normal shape.
        if (helper.getLayoutPosition() == 0){
            rl.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_progress));
        }else {
            rl.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_progress_normal));
        }

        // The money value divided by 100 gives the bar's share of the width, e.g. money 45 gives
        // 0.45 and money 250 gives 2.5. Formatted with a point whatever the device's locale, as
        // Double.valueOf reads it.
        String format = String.format(Locale.US, "%.2f", item.getMoney()/100.0);
        initProgress(rl,tv_month,tv_price,Double.valueOf(format));
    }


    private void initProgress(RelativeLayout rl, TextView tv_month, TextView tv_total_price, double rate){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        // A zero share replaces the drawable chosen in convert with plain white and darkens both
        // texts. The bar still gets mMinWidth below.
        if (rate == 0.00){
            rl.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            tv_month.setTextColor(ContextCompat.getColor(mContext,R.color.text_2D2D2D));
            tv_total_price.setTextColor(ContextCompat.getColor(mContext,R.color.text_2D2D2D));
        }
        // Example: a screen 1080 px wide leaves 942 px, so a share of 0.5 gives 471 px unless
        // mMinWidth is larger. Shares above 1 fill the 942 px.
        int availableWidth = DisplayUtils.getWidthPx() - 138;
        layoutParams.width = Math.max((int) (availableWidth * Math.min(rate, 1)), mMinWidth);

        // Measuring with UNSPECIFIED gives the label's natural width before layout has run, which
        // the margin below needs.
        tv_month.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int monthWidth = tv_month.getMeasuredWidth();
        RelativeLayout.LayoutParams monthParams = (RelativeLayout.LayoutParams) tv_month.getLayoutParams();
        // Example: a bar of 471 px, label margins of 20 and 10, and a label 60 px wide give 471 -
        // 20 - 10 - 60 - 30 = 351 px of left margin for the amount.
        int priceLeftMargin = layoutParams.width  - monthParams.leftMargin -
                monthParams.rightMargin - monthWidth - 30;
        RelativeLayout.LayoutParams tv_total_price_params = (RelativeLayout.LayoutParams) tv_total_price.getLayoutParams();
        tv_total_price_params.leftMargin = priceLeftMargin;
    }
}
