// Stands in for the listener the messaging client adds to the token job; nothing waits on it.
package messaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskCompletionListener implements Function1 {
    @Override
    public Object invoke(Object task) {
        return Unit.INSTANCE;
    }
}
