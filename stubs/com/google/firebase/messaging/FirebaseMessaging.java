// Stands in for the push-messaging client (a host service, not rebuilt): it keeps its settings
// in the messaging preferences and talks to no server.
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import firebase.FirebaseAppHolder;
import threads.NamingThreadFactory;

public final class FirebaseMessaging {
    public final Context context;
    public final FirebaseAppHolder firebaseApp;
    // One background thread for the client's start-up jobs, shared by every instance.
    private static final Executor INIT = Executors.newSingleThreadExecutor(new NamingThreadFactory("Firebase-Messaging-Init"));
    public final Executor initExecutor = INIT;

    public FirebaseMessaging(Context context) {
        this.context = context;
        this.firebaseApp = FirebaseAppHolder.getInstance();
    }

    // Whether the token is fetched automatically; on unless turned off.
    public boolean isAutoInitEnabled() {
        // Reads only the stored flag; the library also falls back to the manifest's auto-init
        // setting.
        return this.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getBoolean("auto_init", true);
    }

    // The stored registration token; none until a messaging server has issued one.
    public String getStoredToken() {
        return this.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getString("token", null);
    }
}
