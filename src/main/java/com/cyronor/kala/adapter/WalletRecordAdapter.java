/*
 * Binds one wallet transaction per row, showing its time, its description and a signed, coloured
 * amount. The type field decides the sign: "1" gives a red minus, and every other value gives a
 * green plus.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.WalletRecord;

import java.util.List;

public class WalletRecordAdapter extends BaseQuickAdapter<WalletRecord.DatasBean.ListBean, BaseViewHolder> {

    public WalletRecordAdapter(int layoutResId, @Nullable List<WalletRecord.DatasBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecord.DatasBean.ListBean item) {
        // Appending "" turns the content into text, so a null content shows as the word null.
        helper.setText(R.id.item_wallet_record_time, item.getAdd_time())
                .setText(R.id.item_wallet_record_type, item.getContent() + "");
        // The call on getType() means a null type throws a NullPointerException here.
        if (item.getType().equals("1")) {
            helper.setTextColor(R.id.item_wallet_record_price, ContextCompat.getColor(mContext, R.color.text_ff3333));
            helper.setText(R.id.item_wallet_record_price, "-" + item.getMoney());
        } else {
            helper.setTextColor(R.id.item_wallet_record_price, ContextCompat.getColor(mContext, R.color.text_2fd82f));
            helper.setText(R.id.item_wallet_record_price, "+" + item.getMoney());
        }
    }
}
