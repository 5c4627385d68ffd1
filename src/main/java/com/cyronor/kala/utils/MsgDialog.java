/*
 * Builds the whole dialog in the constructor: a white rounded background, a vertical list filled
 * by DialogMsgAdapter from the given strings, and a close text that dismisses it. show() and
 * dismiss() then act on that one Dialog, which lasts as long as this object.
 */
package com.cyronor.kala.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.cyronor.kala.R;
import com.cyronor.kala.adapter.DialogMsgAdapter;

import java.util.List;

/**
 * Centered dialog listing the machine numbers of a business message, numbered from 1.
 */
public class MsgDialog {
    private Dialog mDialog;

    public MsgDialog(Context context, List<String> data) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_msg, null);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DisplayUtils.dip2px(context, 10));
        view.setBackground(bg);

        RecyclerView rv = view.findViewById(R.id.rv_dialog_msg);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Each row is laid out from item_dialog_msg.
        rv.setAdapter(new DialogMsgAdapter(R.layout.item_dialog_msg, data));
        view.findViewById(R.id.tv_dialog_close).setOnClickListener(v -> dismiss());

        mDialog = new Dialog(context, R.style.MyDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        // Both a touch outside and back close this dialog.
        mDialog.setCanceledOnTouchOutside(true);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
