package com.cyronor.kala.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {
    /** 短时间显示Toast */
    public static void shortShow(Context context, String message) {
        // Messages failing StringUtils.isNotEmpty are silently dropped, not shown.
        if (StringUtils.isNotEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
