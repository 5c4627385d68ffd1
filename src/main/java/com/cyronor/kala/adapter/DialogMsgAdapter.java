/*
 * Shows a plain list of strings in a dialog, each next to a running number.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;

import java.util.List;

public class DialogMsgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DialogMsgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_no, item)
                .setText(R.id.tv_count, helper.getLayoutPosition() + 1 + "")
        ;
    }
}
