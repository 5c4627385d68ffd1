/*
 * Implementers supply camera() and picture(); neither takes arguments or returns anything.
 */
package com.cyronor.kala.ui.iinterface;

/**
 * 拍照或相册选择的回调
 */

public interface ITakePhotoCallBack {
    void camera();
    void picture();
}
