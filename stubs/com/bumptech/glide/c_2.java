// Stands in for the renamed messaging helpers: proxy-notification setup and finished tasks.
package com.bumptech.glide;

import android.content.Context;

import tasks.PendingTask;

public final class c_2 {
    // Proxy notifications need the device's messaging service, which this host lacks: nothing to set.
    public static void S(Context context, Object app, boolean enabled) {
    }

    public static PendingTask B(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }
}
