package com.cyronor.kala.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyronor.kala.R;

/**
 * The shared loading dialog. A screen creates it for itself (createLoadingDialog), then shows it
 * with a text before a request and closes it when the answer came.
 */
public class DialogUtils {
    private static DialogUtils sInstance;
    private Dialog mDialog;
    private TextView mTvMsg;
    private Activity mActivity;

    private DialogUtils() {
    }

    public static synchronized DialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DialogUtils();
        }
        return sInstance;
    }

    /**
     * Makes a new loading dialog for this screen, replacing the previous one (closed first).
     */
    public void createLoadingDialog(Context context) {
        closeDialog();
        mActivity = findActivity(context);
        mDialog = new Dialog(context, R.style.MyDialogStyle);
        int pad = DisplayUtils.dip2px(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(DisplayUtils.dip2px(context, 120));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(DisplayUtils.dip2px(context, 8));
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar);

        mTvMsg = new TextView(context);
        mTvMsg.setTextColor(Color.WHITE);
        mTvMsg.setTextSize(14);
        mTvMsg.setGravity(Gravity.CENTER);
        mTvMsg.setPadding(0, pad / 2, 0, 0);
        mTvMsg.setText("加载中...");
        root.addView(mTvMsg);

        mDialog.setContentView(root);
        // Back closes it, a touch outside does not.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog with this text. Does nothing when no dialog was created or its screen is
     * closing or gone.
     */
    public void showDialog(String msg) {
        if (mDialog == null || (mActivity != null && mActivity.isFinishing()) || isDestroyed()) {
            return;
        }
        mTvMsg.setText(msg);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Closes the dialog if it is showing.
     */
    public void closeDialog() {
        if (mDialog != null && mDialog.isShowing() && !isDestroyed()) {
            mDialog.dismiss();
        }
    }

    private boolean isDestroyed() {
        return mActivity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && mActivity.isDestroyed();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
