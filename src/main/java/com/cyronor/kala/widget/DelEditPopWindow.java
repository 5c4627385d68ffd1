/*
 * Wraps a PopupWindow that offers edit and delete. A tap closes the popup first, then calls onEdit
 * or onDel on the listener if one is set. init builds the content and the window settings and must
 * run before the popup is shown. setListener can come before or after init, because the listener
 * is read when the click happens.
 */
package com.cyronor.kala.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyronor.kala.R;
import com.cyronor.kala.ui.iinterface.IDelEditListener;

/**
 * Small popup with "edit" and "delete" for a long-pressed row. A choice closes the popup and is
 * reported to the listener. Use as init().showAsDropDown(anchor, x, y).
 */
public class DelEditPopWindow extends PopupWindow {
    private final Activity mActivity;
    private IDelEditListener mListener;

    public DelEditPopWindow(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    public void setListener(IDelEditListener listener) {
        this.mListener = listener;
    }

    /**
     * Inflates a fresh view on every call, which replaces the previous content.
     */
    public DelEditPopWindow init() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_del_edit, null);
        view.findViewById(R.id.tv_pop_edit).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onEdit();
            }
        });
        view.findViewById(R.id.tv_pop_del).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onDel();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside close the
        // popup; focusable lets it receive key events such as back.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        return this;
    }
}
