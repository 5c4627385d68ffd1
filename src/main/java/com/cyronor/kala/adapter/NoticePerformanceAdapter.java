/*
 * Renders device-dispatch notices as rows showing the sender, the send time and a sentence with
 * the device count spliced in.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.model.ResultNotice;

import java.util.List;

public class NoticePerformanceAdapter extends BaseQuickAdapter<ResultNotice.DatasBean.MsgServiceBean,BaseViewHolder>{

    public NoticePerformanceAdapter(int layoutResId, @Nullable List<ResultNotice.DatasBean.MsgServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultNotice.DatasBean.MsgServiceBean item) {
        // A mac count of 3 yields a sentence that embeds "3" before the unit. The see button is
        // only registered as a child click, so the owner's child-click listener handles it.
        helper.setText(R.id.item_tv_type,"发送人:" + item.getSend_user())
                .setText(R.id.item_tv_time,item.getAdd_time())
                .setText(R.id.item_tv_info,"您的机具已下发，共计" + item.getMac_count() + "台，请注意查收")
        .addOnClickListener(R.id.tv_see);
    }
}
