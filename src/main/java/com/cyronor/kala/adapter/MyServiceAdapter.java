/*
 * Binds service users: name, hint text, shop count text, score, and an avatar that Glide loads
 * from the avatar string.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.MyService;

import java.util.List;

public class MyServiceAdapter extends BaseQuickAdapter<MyService.DatasBean, BaseViewHolder> {

    public MyServiceAdapter(int layoutResId, @Nullable List<MyService.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyService.DatasBean item) {
        helper.setText(R.id.item_tv_name, item.getUser_name())
                .setText(R.id.item_tv_price, item.getHint_info())
                .setText(R.id.item_month_business, item.getShop_count_info())
                .setText(R.id.item_tv_price_d, item.getScore_all())
        ;
        ImageView imgAvatar = helper.getView(R.id.item_img_user_icon);
        // A null or empty avatar skips the Glide call, so no image request is made for a row
        // without a picture.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(mContext).load(item.getAvatar()).into(imgAvatar);
        }

    }
}
