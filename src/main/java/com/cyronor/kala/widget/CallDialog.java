/*
 * Builds a rounded white dialog from dialog_call and lets the user either close it or open the
 * phone dialer with the number shown in tv_call_phone. init must run before setListener and show,
 * because both use the view and dialog it creates; calling init again reuses them. The dial button
 * reads the number when it is clicked, closes the dialog, then starts ACTION_DIAL, which only
 * fills in the dialer.
 */
package com.cyronor.kala.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyronor.kala.R;
import com.cyronor.kala.utils.DisplayUtils;

/**
 * "Contact us" dialog: shows the service number; call opens the dialer with it (the user still
 * places the call). Use as init().setListener().show().
 */
public class CallDialog {
    private final Context mContext;
    private Dialog mDialog;
    private View mView;

    public CallDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Creates the view and dialog only on the first call, so later calls keep the same instances
     * and any listeners already attached.
     */
    public CallDialog init() {
        if (mDialog == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_call, null);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(DisplayUtils.dip2px(mContext, 10));
            mView.setBackground(bg);
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
            mDialog.setContentView(mView);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
        }
        return this;
    }

    public CallDialog setListener() {
        // Listeners are set on the inflated view, so calling setListener again replaces the
        // previous ones.
        mView.findViewById(R.id.tv_call_cancel).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.tv_call_sure).setOnClickListener(v -> {
            String phone = ((TextView) mView.findViewById(R.id.tv_call_phone)).getText().toString();
            dismiss();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // Starting an activity from a non-Activity context such as the application needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Does nothing before init or when the dialog is not showing.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
