/*
 * Shows a full-width bottom panel with camera, gallery and cancel buttons. Camera and gallery call
 * ITakePhotoCallBack and then close the dialog. Cancel, back and outside touches only close it.
 */
package com.cyronor.kala.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyronor.kala.R;
import com.cyronor.kala.ui.iinterface.ITakePhotoCallBack;

public class TakePhotoDialog {
    private ITakePhotoCallBack mCallBack;
    private Dialog dialog;

    public TakePhotoDialog(Context context, ITakePhotoCallBack callback) {
        mCallBack = callback;
        dialog = new Dialog(context, R.style.MyDialogStyle3);
        final View view = View.inflate(context, R.layout.take_photo, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Wrap-content height, full width and bottom gravity make the panel sit along the bottom
        // edge of the screen.
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        w.setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(lp);
        TextView camera = view.findViewById(R.id.tv_camera);
        TextView pic = view.findViewById(R.id.tv_pic);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        // The callback runs before dismiss, so it is called while the dialog is still showing.
        camera.setOnClickListener(v -> {
            mCallBack.camera();
            dialog.dismiss();
        });
        pic.setOnClickListener(v -> {
            mCallBack.picture();
            dialog.dismiss();
        });
        // Cancel calls nothing on the callback, so the caller gets no notice of it.
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
