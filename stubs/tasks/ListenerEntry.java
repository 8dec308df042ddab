// Stands in for the task library's listener record: a listener and the executor it runs on.
package tasks;

import java.util.concurrent.Executor;

import functions.OneArgFunction;

public final class ListenerEntry {
    public final Executor executor;
    public final OneArgFunction listener;

    public ListenerEntry(Executor executor, OneArgFunction listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
