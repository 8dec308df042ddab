// Stands in for the task library's Task: completes once, then runs each listener on its executor.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class PendingTask {
    public final List<ListenerEntry> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;

    // An already finished task holding the value.
    public static PendingTask forResult(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }

    /**
     * A second call overwrites the result without any check, unlike the library's Task, which
     * throws once a task is already complete.
     */
    public void setResult(Object result) {
        synchronized (this.listeners) {
            this.result = result;
            this.complete = true;
        }
        this.flushIfComplete();
    }

    public PendingTask addListener(Executor executor, Function1 listener) {
        synchronized (this.listeners) {
            this.listeners.add(new ListenerEntry(executor, listener));
        }
        this.flushIfComplete();
        return this;
    }

    public void flushIfComplete() {
        List<ListenerEntry> ready;
        synchronized (this.listeners) {
            if (!this.complete) {
                return;
            }
            ready = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (ListenerEntry entry : ready) {
            entry.executor.execute(() -> entry.listener.invoke(this));
        }
    }
}
