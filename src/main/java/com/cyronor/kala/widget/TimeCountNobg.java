package com.cyronor.kala.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" text without touching its colours: while it runs the text is
 * disabled and shows the seconds left; at the end the text comes back and is enabled.
 */
public class TimeCountNobg extends CountDownTimer {
    private final TextView mView;
    private final CharSequence mText;

    public TimeCountNobg(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.mView = view;
        this.mText = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setEnabled(false);
        mView.setText(TimeCount.seconds(millisUntilFinished) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mView.setText(mText);
        mView.setEnabled(true);
    }
}
