/*
 * Caches the application's screen width, height, density, dpi and font scale in static fields and
 * converts between dp, sp and pixels with them. Each getter calls init while its own field is
 * still zero, so callers need no setup step. init reads through BaseApp.getInstance().
 */
package com.cyronor.kala.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cyronor.kala.base.BaseApp;

public class DisplayUtils {
    private static int mWidthPixels;
    private static int mHeightPixels;
    private static float mScale;
    private static int mDpi;
    private static float mFontScale;

    /**
     * Size comes from the default display, and density, dpi and scaledDensity come from the app
     * resources; each call overwrites all five fields.
     */
    public static void init() {
        WindowManager wm = (WindowManager) BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        mWidthPixels = dm.widthPixels;
        mHeightPixels = dm.heightPixels;
        DisplayMetrics metrics = BaseApp.getInstance().getResources().getDisplayMetrics();
        mScale = metrics.density;
        mDpi = metrics.densityDpi;
        mFontScale = metrics.scaledDensity;
    }

    /**
     * Convert Dp to Pixel，按传入Context的屏幕密度计算<br/>
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Convert Dp to Pixel，按应用的屏幕密度计算<br/>
     */
    public static int dip2px(float dp) {
        // Unlike the Context overload, this uses the cached application density.
        if (mScale == 0) {
            init();
        }
        return (int) (dp * mScale + 0.5f);
    }

    public static int px2dip(float px) {
        if (mScale == 0) {
            init();
        }
        // Divides by the density instead: 100px at density 3 gives 33.3 + 0.5, cast to 33.
        return (int) (px / mScale + 0.5f);
    }

    public static int getWidthPx() {
        if (mWidthPixels == 0) {
            init();
        }
        return mWidthPixels;
    }

    public static int getHeightPx() {
        if (mHeightPixels == 0) {
            init();
        }
        return mHeightPixels;
    }

    public static int getDensityDpi() {
        if (mDpi == 0) {
            init();
        }
        return mDpi;
    }


    /**
     * 获取状态栏高度，即activity可见区域的顶部位置
     *
     * @param activity
     *
     * @return 可见区域顶部的位置
     */
    public static int getStatusHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }


    // 通过反射读取系统的status_bar_height，失败时返回-1
    public static int getStatusBarHeight(Context context) {

        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The field holds a resource id. It is read as an object, parsed from its string form
            // and resolved to pixels through the given context's resources.
            int resId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
            statusHeight = -1;
        }
        return statusHeight;
    }


    /**
     * Convert px to sp<br/>
     *
     * @param pxValue
     */
    public static int px2sp(float pxValue) {
        if (mFontScale == 0) {
            init();
        }
        return (int) (pxValue / mFontScale + 0.5f);
    }

    /**
     * Convert sp to px<br/>
     *
     * @param spValue
     */
    public static int sp2px(float spValue) {
        if (mFontScale == 0) {
            init();
        }
        // scaledDensity includes the user's font size setting, so 14sp at a scaledDensity of 3.0
        // gives 42px.
        return (int) (spValue * mFontScale + 0.5f);
    }
}
