/*
 * Wraps a PopupWindow that inflates a layout into itself and lets subclasses fill that content
 * through setPopData. Call init before showing: it sets the content view and a dismiss listener
 * that restores the activity window to full opacity. showAtLocation dims the window to 0.5, while
 * showAsDropDown leaves the alpha unchanged.
 */
package com.cyronor.kala.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopUtils {
    private Activity mActivity;
    private int mLayoutId;
    public PopupWindow mPopupWindow;

    public PopUtils(Activity activity, int layoutId) {
        mActivity = activity;
        mLayoutId = layoutId;
        mPopupWindow = new PopupWindow(mActivity);
    }

    /**
     * 实现弹窗的初始化，返回弹窗的内容View
     */
    public View init() {
        // The layout is inflated with no parent, so the popup's size comes from
        // setPopWidthAndHeight or the PopupWindow defaults.
        View contentView = LayoutInflater.from(mActivity).inflate(mLayoutId, null);
        mPopupWindow.setContentView(contentView);
        // Runs after setContentView so an overriding subclass can find child views; the base
        // version does nothing.
        setPopData(contentView);//设置弹窗数据&监听等
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Every dismissal, whether by dismiss(), back or an outside touch, undoes the 0.5 dimming
        // from showAtLocation.
        mPopupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1.0f);
        });
        return contentView;
    }

    protected void setPopData(View contentView) {/*自定义弹窗监听事件*/}

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showAsDropDown(View anchor,int gravity, int xOff, int yOff) {
        // The platform method takes gravity last, unlike this wrapper's parameter order; it needs
        // API 19, hence the annotation.
        mPopupWindow.showAsDropDown(anchor, xOff, yOff,gravity);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    public void setPopWidthAndHeight(int width, int height) {
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // The null check means no window alpha is changed if no activity was given.
        if (mActivity != null) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = bgAlpha; // 0.0-1.0
            mActivity.getWindow().setAttributes(lp);
        }
    }
}
