// Stands in for the task library's default executors.
package tasks;

import executors.TaskExecutor;

public final class DefaultExecutors {
    public static final TaskExecutor mainThread = new TaskExecutor();
}
