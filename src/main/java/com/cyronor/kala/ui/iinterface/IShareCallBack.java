/*
 * Implementers supply wechat() and friends(); neither takes arguments.
 */
package com.cyronor.kala.ui.iinterface;

/**
 * 分享
 */

public interface IShareCallBack {
    void wechat();
    void friends();
}
