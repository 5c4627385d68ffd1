/*
 * Wraps an Android Dialog built from the dialog_ios_style layout. Callers chain builder(), then
 * the title, message and button setters, then show(). Every setter uses views that builder()
 * looked up, so builder() must run first. The mHasNeg and mHasPos flags record which buttons were
 * set, and show() turns them into the visibility of each button and of the divider between them.
 */
package com.cyronor.kala.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyronor.kala.R;

/**
 * Centered confirm dialog with a message, an optional title and one or two buttons.
 * builder() starts a fresh dialog each time, so one instance can be reused; a button runs its
 * listener and then closes the dialog.
 */
public class IosStyleDialog {
    private final Context mContext;
    private Dialog mDialog;
    private TextView mTvTitle;
    private TextView mTvMsg;
    private TextView mBtnNeg;
    private TextView mBtnPos;
    private View mLineBtn;
    private boolean mHasNeg;
    private boolean mHasPos;

    public IosStyleDialog(Context context) {
        this.mContext = context;
    }

    public IosStyleDialog builder() {
        // Closes the previous dialog before its fields are replaced, so it cannot stay on screen
        // with no reference left to close it.
        dismiss();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ios_style, null);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DisplayUtils.dip2px(mContext, 10));
        view.setBackground(bg);
        mTvTitle = view.findViewById(R.id.tv_dialog_title);
        mTvMsg = view.findViewById(R.id.tv_dialog_msg);
        mBtnNeg = view.findViewById(R.id.btn_dialog_neg);
        mBtnPos = view.findViewById(R.id.btn_dialog_pos);
        mLineBtn = view.findViewById(R.id.line_dialog_btn);
        // These are reset so a button set for the previous dialog does not appear on this one.
        mHasNeg = false;
        mHasPos = false;

        mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public IosStyleDialog setTitle(String title) {
        mTvTitle.setText(title);
        // Only this call makes the title visible; without it the title keeps the visibility the
        // layout gives it.
        mTvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public IosStyleDialog setMsg(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    /**
     * @param textSizeSp message text size in sp
     */
    public IosStyleDialog setMsg(String msg, int textSizeSp) {
        // In sp units the message size follows the user's font scale setting.
        mTvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return setMsg(msg);
    }

    public IosStyleDialog setNegativeButton(String text, View.OnClickListener listener) {
        mHasNeg = true;
        bind(mBtnNeg, text, listener);
        return this;
    }

    public IosStyleDialog setPositiveButton(String text, View.OnClickListener listener) {
        mHasPos = true;
        bind(mBtnPos, text, listener);
        return this;
    }

    public IosStyleDialog setPositiveButton(String text, @ColorRes int colorRes, View.OnClickListener listener) {
        mBtnPos.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return setPositiveButton(text, listener);
    }

    /**
     * One full-width button; any other button set before is removed.
     */
    public IosStyleDialog setSingleButton(String text, View.OnClickListener listener) {
        // Clearing mHasNeg hides any negative button set before, because show() reads only the
        // flags; that button's text and listener stay bound but unseen.
        mHasNeg = false;
        return setPositiveButton(text, listener);
    }

    public void show() {
        // Calling show() before builder() does nothing.
        if (mDialog == null) {
            return;
        }
        // Visibility is decided here rather than in the setters, so the button calls may come in
        // any order. For example, with only setPositiveButton the negative button and the divider
        // are GONE.
        mBtnNeg.setVisibility(mHasNeg ? View.VISIBLE : View.GONE);
        mBtnPos.setVisibility(mHasPos ? View.VISIBLE : View.GONE);
        mLineBtn.setVisibility(mHasNeg && mHasPos ? View.VISIBLE : View.GONE);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void bind(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        // With a null listener the button still closes the dialog.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
