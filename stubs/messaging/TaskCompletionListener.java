// Stands in for the listener the messaging client adds to the token job; nothing waits on it.
package messaging;

import basics.UnitResult;
import functions.OneArgFunction;

public final class TaskCompletionListener implements OneArgFunction {
    @Override
    public Object invoke(Object task) {
        return UnitResult.INSTANCE;
    }
}
