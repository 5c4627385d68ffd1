/*
 * Shows machine products as a name, a price prefixed with ￥ and a picture Glide loads from the
 * background image field. No child-click targets are registered.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.Machines;

import java.util.List;

public class MachinesAdapter extends BaseQuickAdapter<Machines.DatasBean, BaseViewHolder> {
    public MachinesAdapter(int layoutResId, @Nullable List<Machines.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Machines.DatasBean item) {
        helper.setText(R.id.item_machines_name, item.getGood_name())
                .setText(R.id.item_machines_price, "￥" + item.getGood_price())
        ;
        ImageView view = helper.getView(R.id.item_img_machines);
        Glide.with(mContext).load(item.getGood_image_bg()).into(view);

    }
}
