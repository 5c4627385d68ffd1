package com.cyronor.kala.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Countdown on the "get code" text: while it runs the text is grey, disabled and shows the
 * seconds left; at the end the text comes back in its colour (or the given colour) and is enabled.
 */
public class TimeCountGray extends CountDownTimer {
    private final TextView mView;
    private final CharSequence mText;
    private final int mEndColor;

    public TimeCountGray(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.mView = view;
        this.mText = view.getText();
        this.mEndColor = view.getCurrentTextColor();
    }

    /**
     * @param endColorRes text colour once the countdown is over
     */
    public TimeCountGray(long millisInFuture, long countDownInterval, TextView view, @ColorRes int endColorRes) {
        super(millisInFuture, countDownInterval);
        this.mView = view;
        this.mText = view.getText();
        this.mEndColor = ContextCompat.getColor(view.getContext(), endColorRes);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setEnabled(false);
        mView.setTextColor(Color.parseColor("#999999"));
        mView.setText(TimeCount.seconds(millisUntilFinished) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mView.setText(mText);
        mView.setTextColor(mEndColor);
        mView.setEnabled(true);
    }
}
