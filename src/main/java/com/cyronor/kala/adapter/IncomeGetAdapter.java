/*
 * Binds incoming income entries into type, amount and time rows, copying the content, money and
 * add_time values unchanged. The outgoing list binds the same three view ids the same way and
 * differs only in the bean type.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.IncomeGet;

import java.util.List;

public class IncomeGetAdapter extends BaseQuickAdapter<IncomeGet.DatasBean.ListBean, BaseViewHolder> {

    public IncomeGetAdapter(int layoutResId, @Nullable List<IncomeGet.DatasBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeGet.DatasBean.ListBean item) {
        helper.setText(R.id.item_tv_type, item.getContent())
                .setText(R.id.item_tv_num, item.getMoney())
                .setText(R.id.item_tv_time, item.getAdd_time())
        ;
    }
}
