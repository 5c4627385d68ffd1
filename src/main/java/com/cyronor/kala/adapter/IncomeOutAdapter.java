/*
 * Binds outgoing income entries to the type, amount and time views, using the content, money and
 * add_time values as given. The incoming list fills the same view ids, so both can share one row
 * layout.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.IncomeOut;

import java.util.List;

public class IncomeOutAdapter extends BaseQuickAdapter<IncomeOut.DatasBean.ListBean, BaseViewHolder> {

    public IncomeOutAdapter(int layoutResId, @Nullable List<IncomeOut.DatasBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IncomeOut.DatasBean.ListBean item) {
        helper.setText(R.id.item_tv_type, item.getContent())
                .setText(R.id.item_tv_num, item.getMoney())
                .setText(R.id.item_tv_time, item.getAdd_time())
        ;
    }
}
