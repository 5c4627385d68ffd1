/*
 * Binds each banner entry to a list row by loading the banner's image URL into the row's ImageView
 * with Glide, scoped to the adapter's context.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.Share;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.utils.SPUtils;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<Share.DatasBean.BannerListBean, BaseViewHolder> {
    public ShareAdapter(int layoutResId, @Nullable List<Share.DatasBean.BannerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Share.DatasBean.BannerListBean item) {
        ImageView item_share_img = helper.getView(R.id.item_share_img);
        String shareUrl = Url.extendEwm + "?user_invite_code=" + SPUtils.getInstance().getString(
                "user_invite_code") + "&ad_id=" + item.getAd_id();

        // Glide is tied to the adapter's context, so it fetches the image asynchronously and
        // places it in the row's view.
        Glide.with(mContext).load(item.getAd_img()).into(item_share_img);
    }

}
