/*
 * Binds cart lines: name, quantity and price text, a check image whose selected state mirrors
 * isChecked, and a product picture loaded through Glide. The check image and the minus and plus
 * buttons are child-click targets. Quantity and selection changes must therefore update the bean
 * and rebind the row before the display changes.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.Cart;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<Cart.DatasBean, BaseViewHolder> {
    public CartAdapter(int layoutResId, @Nullable List<Cart.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cart.DatasBean item) {
        helper.setText(R.id.item_product_name, item.getGood_name())
                .setText(R.id.item_num_tv, item.getGood_num() + "")
                .setText(R.id.item_promote_price, "￥" + item.getGood_price())
                .addOnClickListener(R.id.img_child)
                .addOnClickListener(R.id.item_num_reduce)
                .addOnClickListener(R.id.item_num_add)
        ;
        // The selected state is set on every bind, so a recycled row never shows another line's
        // check.
        ImageView view = helper.getView(R.id.img_child);
        ImageView imgIcon = helper.getView(R.id.item_product_img);
        view.setSelected(item.isChecked());
        Glide.with(mContext).load(item.getGood_image_bg()).into(imgIcon);
    }
}
