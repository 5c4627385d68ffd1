package com.cyronor.kala.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button: while it runs the button is disabled on a grey background
 * and shows the seconds left; at the end its text and background come back and it is enabled.
 */
public class TimeCount extends CountDownTimer {
    private final TextView mView;
    private final CharSequence mText;
    private final Drawable mBackground;

    /**
     * @param millisInFuture    length of the countdown, e.g. 60000
     * @param countDownInterval tick, e.g. 1000
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.mView = view;
        this.mText = view.getText();
        this.mBackground = view.getBackground();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setEnabled(false);
        mView.setBackgroundColor(Color.parseColor("#BBBBBB"));
        mView.setText(seconds(millisUntilFinished) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mView.setText(mText);
        mView.setBackground(mBackground);
        mView.setEnabled(true);
    }

    /**
     * Seconds left, rounded up, so a 60 s countdown starts by showing 60.
     */
    static long seconds(long millisUntilFinished) {
        return (millisUntilFinished + 999) / 1000;
    }
}
