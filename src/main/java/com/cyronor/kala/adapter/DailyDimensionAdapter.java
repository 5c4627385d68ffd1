/*
 * Lists per-day figures from a service achievement result. Partner and shop counts get the 户
 * suffix, the time text is shown as given, and the total score gets the 元 suffix. The month list
 * binds the same views the same way.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.ServiceAchieve;

import java.util.List;

public class DailyDimensionAdapter extends BaseQuickAdapter<ServiceAchieve.DatasBean.DayBean, BaseViewHolder> {

    public DailyDimensionAdapter(int layoutResId, @Nullable List<ServiceAchieve.DatasBean.DayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAchieve.DatasBean.DayBean item) {
        helper.setText(R.id.item_tv_service_num, item.getPartner_num() + "户")
                .setText(R.id.item_tv_business_num, item.getShop_count() + "户")
                .setText(R.id.item_tv_time, item.getTime())
                .setText(R.id.item_tv_price, item.getScore_all() + "元")
        ;
    }
}
