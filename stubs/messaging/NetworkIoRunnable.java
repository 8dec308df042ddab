// Stands in for the token upload job: with no messaging server it completes with the stored token.
package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import tasks.TaskSource;

public final class NetworkIoRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskSource source;

    public NetworkIoRunnable(FirebaseMessaging messaging, TaskSource source) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        this.source.setResult(this.messaging.getStoredToken());
    }
}
