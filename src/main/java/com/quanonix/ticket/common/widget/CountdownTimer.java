package com.quanonix.ticket.common.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * The seat lock's countdown, one for the whole order: the goods and confirm screens each show it in their
 * own TextView as "mm:ss" and the screen showing it last is told when it runs out. Cancelling or running
 * out clears {@link #instance}, so the next order starts a new one.
 */
public class CountdownTimer {
    public static CountdownTimer instance;

    private final CountDownTimer timer;
    private TextView timeView;
    private OrderLoadCallback callback;
    private long timeLeft;

    private CountdownTimer(long millis) {
        timeLeft = millis;
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                if (instance == CountdownTimer.this) {
                    instance = null;
                }
                if (callback != null) {
                    callback.onCountdownFinish();
                }
            }
        };
    }

    /**
     * Starts a new countdown of the given milliseconds as {@link #instance}.
     */
    public static void init(long millis) {
        instance = new CountdownTimer(millis);
        instance.timer.start();
    }

    public static void start(long millis) {
        init(millis);
    }

    /**
     * Shows the countdown in the view, with the given milliseconds until the next tick, and tells the
     * callback when it runs out.
     */
    public void bindView(TextView view, OrderLoadCallback callback, long millis) {
        this.timeView = view;
        this.callback = callback;
        show(millis);
    }

    public void attach(TextView view, OrderLoadCallback callback) {
        bindView(view, callback, timeLeft);
    }

    public void cancel() {
        timer.cancel();
        timeView = null;
        callback = null;
        if (instance == this) {
            instance = null;
        }
    }

    public void stop() {
        cancel();
    }

    private void show(long millis) {
        timeLeft = Math.max(0, millis);
        if (timeView != null) {
            long seconds = (timeLeft + 999) / 1000;
            timeView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
