/*
 * Builds a Dialog from dialog_share in the constructor and stretches its window to full width at
 * the bottom of the screen, with a height that fits the content. Each share choice first dismisses
 * the dialog and then calls its method on the callback, so the callback runs while the sheet is
 * already closing.
 */
package com.cyronor.kala.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyronor.kala.R;
import com.cyronor.kala.ui.iinterface.IShareCallBack;

/**
 * Bottom sheet offering WeChat friend or WeChat moments. The screen that opened it does the
 * sharing in its IShareCallBack; cancel, back or a touch outside calls nothing.
 */
public class ShareDialog {
    private IShareCallBack mCallBack;
    private Dialog dialog;

    public ShareDialog(Context context, IShareCallBack callback) {
        mCallBack = callback;
        dialog = new Dialog(context, R.style.MyDialogStyle3);
        View view = View.inflate(context, R.layout.dialog_share, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        w.setGravity(Gravity.BOTTOM);
        w.setAttributes(lp);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            dialog.dismiss();
            // mCallBack is used without a null check, so the constructor must get a non-null
            // callback for these two choices to work.
            mCallBack.wechat();
        });
        view.findViewById(R.id.tv_share_friends).setOnClickListener(v -> {
            dialog.dismiss();
            mCallBack.friends();
        });
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Unlike the share choices, this calls nothing on the callback.
        dialog.dismiss();
    }
}
