package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.MyBussiness;

import java.util.List;

public class MyBusinessAdapter extends BaseQuickAdapter<MyBussiness.DatasBean, BaseViewHolder> {

    public MyBusinessAdapter(int layoutResId, @Nullable List<MyBussiness.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBussiness.DatasBean item) {
        helper.setText(R.id.item_tv_name, item.getMac_name())
                .setText(R.id.item_tv_price_d, item.getMoney())
        ;
        ImageView imgAvatar = helper.getView(R.id.item_img_user_icon);
        // Glide is called only for a non-empty avatar. A null or empty value clears the image view,
        // so a recycled row shows no other entry's avatar.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(mContext).load(item.getAvatar()).into(imgAvatar);
        } else {
            Glide.clear(imgAvatar);
        }
    }
}
