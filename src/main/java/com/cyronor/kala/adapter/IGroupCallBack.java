/*
 * Callback whose checkGroup receives a row holder, its position and a Cart bean; checkAll takes no
 * arguments.
 */
package com.cyronor.kala.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.bean.Cart;

public interface IGroupCallBack {
    void checkGroup(BaseViewHolder helper, int position, Cart bean);

    void checkAll();
}
