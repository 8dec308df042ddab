package utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import firebase.FirebaseAppHolder;
import viewmodels.ConfigViewModel;

public final class AppUtils {

    // Runs the block on the main thread, as a view-model coroutine on the main dispatcher would.
    public static void launch(Runnable block) {
        new Handler(Looper.getMainLooper()).post(block);
    }

    public static void launch(Object scope, Object context, Runnable block, int start) {
        launch(block);
    }

    // Stands for the view model's scope; launches need no more than the view model.
    public static Object viewModelScope(ConfigViewModel viewModel) {
        return viewModel;
    }

    public static void logError(Throwable e) {
        Log.e("tauros.dt", String.valueOf(e.getMessage()), e);
    }

    public static FirebaseMessaging getMessaging() {
        return new FirebaseMessaging(FirebaseAppHolder.getInstance().applicationContext);
    }
}
