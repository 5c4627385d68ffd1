/*
 * Chat adapter with two row layouts chosen per message: item type 1 uses the right-hand send
 * layout and type 0 the left-hand receive layout. Both kinds show the message text. Only sent rows
 * also load the current user's avatar, read from SPUtils under the user_avatar key, through Glide.
 */
package com.cyronor.kala.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.Chat;
import com.cyronor.kala.utils.SPUtils;

import java.util.List;

public class MineChatAdapter extends BaseMultiItemQuickAdapter<Chat.DatasBean.ListBean, BaseViewHolder> {

    /**
     * Holds the context handed to the constructor for Glide loads; it hides the base class field
     * of the same name.
     */
    private Context mContext;

    public MineChatAdapter(List<Chat.DatasBean.ListBean> data, Context context) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_send_right);
        addItemType(0, R.layout.item_recieve_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, Chat.DatasBean.ListBean item) {
        // The view type is the one registered for the item in the constructor, so each branch may
        // only touch views present in its own layout.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_msg, item.getCus_content());
                break;
            case 1:
                helper.setText(R.id.tv_msg, item.getCus_content());
                ImageView view = helper.getView(R.id.img_user_icon);
                Glide.with(mContext).load(SPUtils.getInstance().getString("user_avatar")).into(view);

                break;
        }
    }
}
