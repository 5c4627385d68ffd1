/*
 * Binds each goods entry of an order detail into a row, filling in name, quantity, price and an
 * image loaded through Glide.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.OrderInfo;

import java.util.List;

public class OrderInfoAdapter extends BaseQuickAdapter<OrderInfo.DatasBean.InfoBean,BaseViewHolder>{

    public OrderInfoAdapter(int layoutResId, @Nullable List<OrderInfo.DatasBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.DatasBean.InfoBean item) {
        // The quantity gets a "×" prefix, so 1 shows as "×1". The price text is copied without
        // formatting.
        helper.setText(R.id.item_tv_order_title,item.getGood_name())
                .setText(R.id.item_tv_order_num,"×"+item.getGood_num())
                .setText(R.id.item_img_order_price,item.getGood_price());
        ImageView icon = helper.getView(R.id.item_img_icon);
        // The image loads asynchronously into the icon, tied to the adapter's context.
        Glide.with(mContext).load(item.getGood_image_bg()).into(icon);
    }
}
