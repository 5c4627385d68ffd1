/*
 * One no-argument callback, cancel, with no return value.
 */
package com.cyronor.kala.ui.iinterface;

/**
 * 消息弹窗事件回调事件
 */

public interface IMsgCallBack {
    void cancel();
}
