// Stands in for the messaging client's proxy-notification setup, which needs the device's messaging
// service that this host lacks: there is nothing to set.
package messaging;

import android.content.Context;

import firebase.FirebaseAppHolder;

public final class ProxyNotifications {
    public static void initialize(Context context, FirebaseAppHolder app, boolean enabled) {
    }
}
