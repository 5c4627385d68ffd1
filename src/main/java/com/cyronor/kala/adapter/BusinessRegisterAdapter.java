/*
 * Fills a registration list row with a machine entry's name, mobile number and cbc value, plus a
 * yes/no column.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.BusinessRegister;

import java.util.List;

public class BusinessRegisterAdapter extends BaseQuickAdapter<BusinessRegister.DatasBean.MacListBean, BaseViewHolder> {

    public BusinessRegisterAdapter(int layoutResId, @Nullable List<BusinessRegister.DatasBean.MacListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessRegister.DatasBean.MacListBean item) {
        // The last column shows "是" only when stand_type equals 1. Any other value, such as 0 or
        // 2, shows "否".
        helper.setText(R.id.item_tv_name, item.getMac_name())
                .setText(R.id.item_tv_phone, item.getMac_mobile())
                .setText(R.id.item_tv_no, item.getMac_cbc())
                .setText(R.id.item_tv_first, item.getStand_type() == 1 ? "是" : "否");
    }
}
