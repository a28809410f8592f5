/*
 * Wraps a Task and lets its owner complete it with a result, an error or a cancellation.
 */
package task;

public class TaskSource<TResult> {
    public final Task<TResult> source = new Task<>();

    public Task<TResult> getSource() {
        return this.source;
    }

    public void cancel() {
        // Throws IllegalStateException whenever the task rejects the cancellation; trySetCancelled
        // reports the same case as false instead.
        if (!trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setException(Exception exception) {
        if (!trySetException(exception)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public boolean trySetCancelled() {
        return this.source.trySetCancelled();
    }

    public boolean trySetException(Exception exception) {
        // The exception goes to the task's trySetError; false means the task refused it, which
        // makes setException throw.
        return this.source.trySetError(exception);
    }

    public boolean trySetResult(TResult tresult) {
        return this.source.trySetResult(tresult);
    }
}
