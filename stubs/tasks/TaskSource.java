// Stands in for the task library's TaskCompletionSource: the side that completes a task.
package tasks;

public final class TaskSource {
    public final PendingTask task = new PendingTask();

    /**
     * Repeated calls overwrite the result instead of throwing, as TaskCompletionSource does.
     */
    public void setResult(Object result) {
        this.task.setResult(result);
    }
}
