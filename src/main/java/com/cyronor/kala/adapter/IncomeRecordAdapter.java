/*
 * Binds each business entry from an income detail result to two text views: the money value and
 * the months text. The months go into the view named for type, which the wallet balance list uses
 * for a category.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.IncomeDetail;

import java.util.List;

public class IncomeRecordAdapter extends BaseQuickAdapter<IncomeDetail.DatasBean.BusinessListBean, BaseViewHolder> {

    public IncomeRecordAdapter(int layoutResId, @Nullable List<IncomeDetail.DatasBean.BusinessListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetail.DatasBean.BusinessListBean item) {
        helper.setText(R.id.item_tv_num, item.getMoney())
                .setText(R.id.item_tv_type, item.getMonths());
    }
}
