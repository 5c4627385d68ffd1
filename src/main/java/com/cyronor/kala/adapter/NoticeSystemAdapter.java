/*
 * Renders system notices by copying the title, time and description straight into a row's three
 * text views.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.model.ResultNotice;

import java.util.List;

public class NoticeSystemAdapter extends BaseQuickAdapter<ResultNotice.DatasBean.MsgSystemBean, BaseViewHolder> {

    public NoticeSystemAdapter(int layoutResId, @Nullable List<ResultNotice.DatasBean.MsgSystemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultNotice.DatasBean.MsgSystemBean item) {
        // The see button is only registered here. Its click reaches whatever child-click listener
        // the owner sets on this adapter.
        helper.setText(R.id.item_tv_type,item.getTitle())
                .setText(R.id.item_tv_time,item.getAdd_time())
                .setText(R.id.item_tv_info,item.getDescribe())
        .addOnClickListener(R.id.tv_see);
    }



}
