/*
 * Binds article entries: a title, a category-and-time line, like and share counts, and a cover
 * loaded by Glide. The like and share views are child-click targets. The like view's selected
 * state comes from the bean, so after a like the host must update the bean and rebind before the
 * change shows.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.Leaning;

import java.util.List;

public class LearningAdapter extends BaseQuickAdapter<Leaning.DatasBean.ArticleListBean, BaseViewHolder> {
    public LearningAdapter(int layoutResId, @Nullable List<Leaning.DatasBean.ArticleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Leaning.DatasBean.ArticleListBean item) {
        helper.setText(R.id.item_tv_title, item.getArticle_name())
                .setText(R.id.item_tv_time, item.getCate_name() + "," + item.getAdd_time())
                .setText(R.id.item_tv_love, item.getLike_num() + "")
                .setText(R.id.item_tv_share, item.getShare_num() + "")
                .addOnClickListener(R.id.item_tv_love)
                .addOnClickListener(R.id.item_tv_share)
        ;
        TextView tvLove = helper.getView(R.id.item_tv_love);
        // Selection is on only for the string "1"; any other text leaves the like view unselected.
        tvLove.setSelected(item.getLike().equals("1"));
        ImageView imgIcon = helper.getView(R.id.item_img_icon);
        Glide.with(mContext).load(item.getArticle_pic()).into(imgIcon);

    }
}
