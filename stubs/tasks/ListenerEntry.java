// Stands in for the task library's listener record: a listener and the executor it runs on.
package tasks;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class ListenerEntry {
    public final Executor executor;
    public final Function1 listener;

    public ListenerEntry(Executor executor, Function1 listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
