/*
 * submit takes an int state; add and reduce receive the count and price TextViews that they should
 * update.
 */
package com.cyronor.kala.ui.iinterface;

import android.widget.TextView;

public interface IShopCartCallBack {
    void submit(int state);
    void add(TextView countTV,TextView priceTV);      //加号
    void reduce(TextView countTV,TextView priceTV); //减号
}
