// Stands in for the push-messaging app instance: it holds the application the host started.
package firebase;

import android.app.AppGlobals;
import android.content.Context;

public final class FirebaseAppHolder {
    public final Context applicationContext;

    private FirebaseAppHolder(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    // Built on each call from the host's application, so it never outlives that application.
    public static FirebaseAppHolder getInstance() {
        return new FirebaseAppHolder(AppGlobals.getInitialApplication());
    }

    // This stand-in is never deleted, so there is nothing to refuse.
    public void ensureNotDeleted() {
    }
}
