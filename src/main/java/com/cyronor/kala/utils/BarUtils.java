package com.cyronor.kala.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar helpers for the translucent status bar.
 */
public class BarUtils {
    private static final String KEY_OFFSET = "kala_status_bar_offset";

    /**
     * Adds the status bar height to the view's top margin, once per view, so the view sits below
     * the translucent status bar.
     */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (view == null || KEY_OFFSET.equals(view.getTag())) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
        lp.topMargin += getStatusBarHeight(view.getResources());
        view.setLayoutParams(lp);
        view.setTag(KEY_OFFSET);
    }

    private static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
