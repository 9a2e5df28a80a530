/*
 * Continuation that, once a task completes, passes the completed task with the stored dispatcher,
 * next continuation, executor and options to Task4.runContinuation, then returns null.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ChainedCallback implements Continuation2 {
    public final Continuation2 next;
    public final Task4 task;
    public final StubBooleanProvider options;
    public final Executor executor;
    public final TaskCompletionHolder dispatcher;

    @Override
    public Void continueWith(Task4 completedTask) {
        // Argument order is dispatcher, next, completed task, executor, options.
        Task4.runContinuation(this.dispatcher, this.next, completedTask, this.executor, this.options);
        return null;
    }

    public ChainedCallback(Task4 task, TaskCompletionHolder dispatcher, Continuation2 next, Executor executor, StubBooleanProvider options) {
        this.task = task;
        this.dispatcher = dispatcher;
        this.next = next;
        this.executor = executor;
        this.options = options;
    }
}
