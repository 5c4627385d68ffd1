/*
 * Renders a bank list in which each bean's checked flag drives two things: the selected state of
 * an image and the colour of the name. Toggling isChecked and rebinding the row therefore updates
 * the display.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.Bank;

import java.util.List;

public class BankPopAdapter extends BaseQuickAdapter<Bank.DatasBean, BaseViewHolder> {
    public BankPopAdapter(int layoutResId, @Nullable List<Bank.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bank.DatasBean item) {
        helper.setText(R.id.item_tv_bank_name, item.getBank_name());
        ImageView view = helper.getView(R.id.item_img_bank);
        view.setSelected(item.isChecked());
        // Checked rows get text_458ae9 and all others text_505050. Both branches set a colour, so
        // a recycled row never keeps a stale one.
        helper.setTextColor(R.id.item_tv_bank_name, ContextCompat.getColor(mContext, item.isChecked() ? R.color.text_458ae9 : R.color.text_505050));
    }
}
