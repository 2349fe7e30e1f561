package com.galravan.tools.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down on the "send code" button after a verification code was sent: the button is
 * disabled and shows the seconds left, then shows its own text again and can be tapped.
 */
public class SmsCountDownTimer extends CountDownTimer {

    private final TextView button;
    private final CharSequence originalText;

    public SmsCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.originalText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(originalText);
    }
}
