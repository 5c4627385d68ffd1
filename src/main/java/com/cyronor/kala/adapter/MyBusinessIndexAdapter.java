/*
 * Builds a ranking list of merchant users. Each row has a name, a fixed monthly-volume caption and
 * the money value, with medal images on the first three rows and the avatar view hidden.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.MyBusiness;

import java.util.List;

public class MyBusinessIndexAdapter extends BaseQuickAdapter<MyBusiness.DatasBean.UserListBean, BaseViewHolder> {

    public MyBusinessIndexAdapter(int layoutResId, @Nullable List<MyBusiness.DatasBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBusiness.DatasBean.UserListBean item) {
        // The medal depends only on list position and on no field of the bean, so the medals
        // follow whatever order the data list is in.
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.item_tv_name, item.getMac_name())
                .setText(R.id.item_tv_price, "本月商户交易额")
                .setText(R.id.item_tv_price_d, item.getMoney())
        ;
        ImageView imgLevel = helper.getView(R.id.item_level);
        // The badge is made visible for every row; positions 0, 1 and 2 get an image, later rows
        // none (a recycled row drops the badge it showed before).
        imgLevel.setVisibility(View.VISIBLE);
        if (pos == 0) {
            imgLevel.setImageResource(R.drawable.no1);
        } else if (pos == 1) {
            imgLevel.setImageResource(R.drawable.no2);
        } else if (pos == 2) {
            imgLevel.setImageResource(R.drawable.no3);
        } else {
            imgLevel.setImageDrawable(null);
        }
        // The avatar view is hidden on every row, and no image is ever loaded into it.
        ImageView img = helper.getView(R.id.item_img_user_icon);
        img.setVisibility(View.GONE);
    }
}
