/*
 * Single-method callback that receives an order id and a success flag.
 */
package com.cyronor.kala.adapter;

public interface IOrderCallBack {
    void orderCallBack(String order_id, boolean success);
}
