/*
 * Fills home-screen menu cells from icon beans, each with its name text and an image Glide fetches
 * from the icon_pic value. The cell layout comes from the id passed in, so the caller decides the
 * cell's shape.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.model.ResultHome;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<ResultHome.DatasBean.IconBean, BaseViewHolder> {

    public MenuAdapter(int layoutResId, @Nullable List< ResultHome.DatasBean.IconBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultHome.DatasBean.IconBean item) {
        helper.setText(R.id.item_tv_home_menu, item.getIcon_name());
        ImageView view = helper.getView(R.id.item_img_home_menu);
        Glide.with(mContext).load(item.getIcon_pic()).into(view);
    }
}
