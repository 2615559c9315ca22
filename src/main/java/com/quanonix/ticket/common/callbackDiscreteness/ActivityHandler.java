package com.quanonix.ticket.common.callbackDiscreteness;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler of one activity. It holds the activity weakly and drops what is posted once the
 * activity is gone, so delayed work neither keeps it alive nor runs without it.
 */
public class ActivityHandler<T extends Activity> extends Handler {
    private final WeakReference<T> activityRef;

    public ActivityHandler(T activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<T>(activity);
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activityRef.get() != null) {
            super.dispatchMessage(msg);
        }
    }
}
