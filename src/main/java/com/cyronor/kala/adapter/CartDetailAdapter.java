/*
 * Shows the cart lines of a score-balance result as read-only order rows. Each row has a name, a
 * quantity prefixed with ×, the price text as given and a picture loaded by Glide.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.model.ScoreBalance;

import java.util.List;

public class CartDetailAdapter extends BaseQuickAdapter<ScoreBalance.DatasBean.CartinfoBean, BaseViewHolder> {

    public CartDetailAdapter(int layoutResId, @Nullable List<ScoreBalance.DatasBean.CartinfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBalance.DatasBean.CartinfoBean item) {
        helper.setText(R.id.item_tv_order_title, item.getGood_name())
                .setText(R.id.item_tv_order_num, "×" + item.getGood_num())
                .setText(R.id.item_img_order_price, item.getGood_price())
        ;
        ImageView view = helper.getView(R.id.item_img_icon);
        Glide.with(mContext).load(item.getGood_image_bg()).into(view);

    }

}
