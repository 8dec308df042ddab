// Stands in for the messaging client's follow-up once proxy notifications are set up; the
// stand-in has nothing further to set up.
package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirebaseMessagingCallback implements Function1 {
    public final FirebaseMessaging messaging;
    public final int kind;

    public FirebaseMessagingCallback(FirebaseMessaging messaging, int kind) {
        this.messaging = messaging;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object task) {
        return Unit.INSTANCE;
    }
}
