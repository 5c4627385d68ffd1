/*
 * Binds wallet balance entries. The money value goes into the number view and the category into
 * the type view, both shown unchanged with no currency or unit added.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.WalletBalance;

import java.util.List;

public class IncomeDetailAdapter extends BaseQuickAdapter<WalletBalance.DatasBean.ListBean, BaseViewHolder> {

    public IncomeDetailAdapter(int layoutResId, @Nullable List<WalletBalance.DatasBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBalance.DatasBean.ListBean item) {
        helper.setText(R.id.item_tv_num, item.getMoney())
                .setText(R.id.item_tv_type, item.getCate())
        ;
    }
}
