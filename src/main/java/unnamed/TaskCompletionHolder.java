package unnamed;

/**
 * The producer side of a Task4: whichever completion comes first wins, and later attempts fail.
 */
public class TaskCompletionHolder<TResult> {

    public final Task4<TResult> taskSource = new Task4<>();

    /**
     * Gets the Task associated with this TaskCompletionHolder.
     */
    public Task4<TResult> getTask() {
        return taskSource;
    }

    /**
     * Completes the task with the specified result.
     *
     * @return {@code true} if the operation was successful, or {@code false} if the Task was
     * already completed.
     */
    public boolean trySetResult(TResult result) {
        return taskSource.trySetResult(result);
    }

    /**
     * Completes the task in the canceled state.
     *
     * @return {@code true} if the operation was successful, or {@code false} if the Task was
     * already completed.
     */
    public boolean trySetCancelled() {
        return taskSource.trySetCancelled();
    }

    /**
     * Completes the task with the specified result, throwing if the task was already completed.
     */
    public void setResult(TResult result) {
        // Same as trySetResult, but a task that is already complete raises IllegalStateException
        // instead of returning false.
        if (!trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Returns false, leaving the task unchanged, if it was already completed.
     */
    public boolean trySetError(Exception error) {
        return taskSource.trySetError(error);
    }

    /**
     * Cancels the underlying task with this TaskCompletionHolder.
     */
    public void cancel() {
        if (!trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
    
    public void setError(Exception error) {
        // Throws IllegalStateException when the task is already complete, so a second outcome is
        // never lost silently.
        if (!trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }    

}
