package utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import firebase.FirebaseAppHolder;

public final class AppUtils {

    // Runs the block on the main thread, as a view-model coroutine on the main dispatcher would.
    public static void launch(Runnable block) {
        // Always posted, never run inline, even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(block);
    }

    /**
     * The scope, context and start arguments are ignored.
     */
    public static void launch(Object scope, Object context, Runnable block, int start) {
        launch(block);
    }

    public static void logError(Throwable e) {
        // String.valueOf turns a missing message into the text "null".
        Log.e("tauros.dt", String.valueOf(e.getMessage()), e);
    }

    public static FirebaseMessaging getMessaging() {
        return new FirebaseMessaging(FirebaseAppHolder.getInstance().applicationContext);
    }
}
