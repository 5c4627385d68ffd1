/*
 * Renders one row per day of personal performance, showing partner count, shop count, the time
 * label and the score total.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.SelfAchieve;

import java.util.List;

public class SelfDailyDimensionAdapter extends BaseQuickAdapter<SelfAchieve.DatasBean.DayBean,BaseViewHolder>{

    public SelfDailyDimensionAdapter(int layoutResId, @Nullable List<SelfAchieve.DatasBean.DayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfAchieve.DatasBean.DayBean item) {
        // Counts get the 户 (household) suffix and the score gets 元 (yuan), so 5 partners show "5户"
        // and 120.5 shows "120.5元".
        helper.setText(R.id.item_tv_service_num,item.getPartner_num()+"户")
                .setText(R.id.item_tv_business_num,item.getShop_count()+"户")
                .setText(R.id.item_tv_time,item.getTime())
                .setText(R.id.item_tv_price,item.getScore_all()+"元");

    }
}
