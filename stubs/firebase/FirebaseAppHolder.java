// Stands in for the push-messaging app instance: it holds the application the host started.
package firebase;

import android.app.AppGlobals;
import android.content.Context;

public final class FirebaseAppHolder {
    private static FirebaseAppHolder instance;
    public final Context applicationContext;

    private FirebaseAppHolder(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseAppHolder getInstance() {
        if (instance == null) {
            instance = new FirebaseAppHolder(AppGlobals.getInitialApplication());
        }
        return instance;
    }

    // This stand-in is never deleted, so there is nothing to refuse.
    public void ensureNotDeleted() {
    }
}
