/*
 * Binds each address into a list row: name, mobile number and prefix text fill the three text
 * views. The edit, default and delete controls are registered as child clicks, so the hosting
 * screen handles them through the adapter's child-click listener. The default flag both selects
 * the default toggle and tints the row background.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.Address;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<Address.DatasBean.AddressListBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId, @Nullable List<Address.DatasBean.AddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address.DatasBean.AddressListBean item) {
        helper.setText(R.id.item_address_name, item.getName())
                .setText(R.id.item_address_phone, item.getMobile())
                .setText(R.id.item_address_detail, item.getPrefix())
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_default)
                .addOnClickListener(R.id.tv_del)
        ;
        // An is_def of 1 marks the default address, and any other value, such as 0, leaves the
        // toggle unselected and the row white. Both states are set on every bind, so a recycled
        // row drops its old highlight.
        TextView view_default = helper.getView(R.id.tv_default);
        RelativeLayout root = helper.getView(R.id.address_root);
        view_default.setSelected(item.getIs_def() == 1);
        root.setBackgroundColor(ContextCompat.getColor(mContext, item.getIs_def() == 1 ? R.color.text_f6f9fc : R.color.white));
    }

}
