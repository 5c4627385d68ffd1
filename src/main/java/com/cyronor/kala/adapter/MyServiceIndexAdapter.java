/*
 * Binds each ranking entry's user name, monthly new shop count, score total and avatar into a row.
 * The first three rows, chosen by layout position, are marked with medal images. Every later row
 * has its medal cleared.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.MyServiceIndex;

import java.util.List;

public class MyServiceIndexAdapter extends BaseQuickAdapter<MyServiceIndex.DatasBean.ListBean,BaseViewHolder>{

    public MyServiceIndexAdapter(int layoutResId, @Nullable List<MyServiceIndex.DatasBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceIndex.DatasBean.ListBean item) {
        // The layout position picks the medal: 0 gets no1, 1 gets no2 and 2 gets no3. Any later
        // position, for example 5, falls to the last branch.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.item_tv_name,item.getUser_name())
                .setText(R.id.item_tv_price,"本月商户交易额")
                .setText(R.id.item_month_business,"本月新增商户:" + item.getShop_count()+"(户)")
                .setText(R.id.item_tv_price_d,item.getScore_all());
        ImageView img_no = helper.getView(R.id.item_level);
        ImageView img_icon = helper.getView(R.id.item_img_user_icon);
        img_no.setVisibility(View.VISIBLE);
        if (position == 0){
            img_no.setImageResource(R.drawable.no1);
        }else if (position == 1){
            img_no.setImageResource(R.drawable.no2);
        }else if (position ==2){
            img_no.setImageResource(R.drawable.no3);
        }else {
            // The medal view is set visible above for every row, so positions past the top three
            // need their drawable cleared. Otherwise a reused holder keeps an earlier row's medal.
            img_no.setImageDrawable(null);
        }
        // Glide loads the avatar into the icon asynchronously, tied to the adapter's context.
        Glide.with(mContext).load(item.getAvatar()).into(img_icon);
    }
}
