package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class Task4<TResult> {

    public static final ExecutorService backgroundExecutor = AppExecutors.getIoExecutor();

    public static final Executor immediateExecutor = AppExecutors.getMainExecutor();

    public static final Executor uiExecutor = ThreadPools.getUiExecutor();

    public static Task4<?> emptyTask = new Task4<>(null);

    public static Task4<Boolean> trueTask = new Task4<>(Boolean.valueOf(true));
    public static Task4<Boolean> falseTask = new Task4<>(Boolean.valueOf(false));
    public static Task4<?> cancelledTask = new Task4<>(true);

    public final Object lock = new Object();
    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean observed;
    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();

    public static volatile UnobservedExceptionHandler unobservedExceptionHandler;
    public CleanableReference unobservedErrorNotifier;

    public static UnobservedExceptionHandler getUnobservedExceptionHandler() {
        return unobservedExceptionHandler;
    }

    /**
     * Handler used to process unobserved exceptions, exceptions set on a task result that was never read.
     */
    public interface UnobservedExceptionHandler {
        /**
         * Called when an exception set on a task result was never read.
         *
         * @param t The task with the unobserved error.
         * @param e The unobserved error that the task wrapped.
         */
        void onUnobservedException(Task4<?> t, WrappedRuntimeException e);
    }

    /**
     * Gets a task that has already completed successfully.
     */
    @SuppressWarnings("unchecked")
    public static <TResult> Task4<TResult> forResult(TResult value) {
        if (value == null) {
            return (Task4<TResult>) emptyTask;
        } else if (value instanceof Boolean) {
            return (Task4<TResult>) ((Boolean) value ? trueTask : falseTask);
        }

        TaskCompletionHolder<TResult> holder = new TaskCompletionHolder<>();
        holder.setResult(value);
        return holder.getTask();
    }

    /**
     * Gets a task that has completed with an error.
     */
    public static <TResult> Task4<TResult> forError(Exception error) {
        TaskCompletionHolder<TResult> holder = new TaskCompletionHolder<>();
        holder.setError(error);
        return holder.getTask();
    }

    public Task4() {
    }

    /**
     * Creates a completed task with the given value.
     */
    public Task4(TResult result) {
        trySetResult(result);
    }

    /**
     * Creates a cancelled task, or a task completed with a null result.
     */
    public Task4(boolean cancelled) {
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    /**
     * Invokes the callable with the given executor, and returns a Task to represent the callable.
     */
    public static <TResult> Task4<TResult> callAsync(Callable<TResult> callable, Executor executor) {
        return callAsyncWithToken(callable, executor, null);
    }

    /**
     * Invokes the callable with the given executor, and returns a Task to represent the callable.
     *
     * @param executor  determines how the callable is run.
     * @param callable  the callable to run.
     * @param cancelled the boolean that can be used to cancel the callable.
     * @return A Task that will run the given callable when it gets executed.
     */
    public static <TResult> Task4<TResult> callAsyncWithToken(Callable<TResult> callable, Executor executor, StubBooleanProvider cancelled) {
        final TaskCompletionHolder<TResult> holder = new TaskCompletionHolder<>();
        try {
            executor.execute(new CallableRunnable(cancelled, holder, callable));
        } catch (Exception e) {
            holder.setError(new ExecutorRuntimeException(e));
        }
        return holder.getTask();
    }

    public <TContinuationResult> Task4<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation,
            Executor executor,
            StubBooleanProvider cancelled) {
        boolean completed;
        final TaskCompletionHolder<TContinuationResult> holder = new TaskCompletionHolder<>();

        synchronized (lock) {
            completed = isCompleted();
            if (!completed) {
                continuations.add(new ChainedCallback(this, holder, continuation, executor, cancelled));
            }
        }

        if (completed) {
            executeContinuation(holder, continuation, this, executor, cancelled);
        }

        return holder.getTask();
    }

    /**
     * Adds a continuation run on {@link #immediateExecutor}, returning a new task that completes after the
     * continuation has finished running.
     */
    public <TContinuationResult> Task4<TContinuationResult> continueWith(final Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(continuation, immediateExecutor, null);
    }

    /**
     * Schedules the continuation for the given task on the executor.
     */
    public static <TContinuationResult, TResult> void executeContinuation(final TaskCompletionHolder<TContinuationResult> holder,
                                                                          final Continuation<TResult, TContinuationResult> continuation,
                                                                          final Task4<TResult> task,
                                                                          Executor executor,
                                                                          final StubBooleanProvider cancelled) {
        try {
            executor.execute(new TaskRunnable(cancelled, holder, continuation, task));
        } catch (Exception e) {
            holder.setError(new ExecutorRuntimeException(e));
        }
    }

    /**
     * Transitions the task to the completed state if it isn't already complete.
     * <p/>
     * Completion listeners will be run immediately.
     * If the task has already been completed, {@code false} is returned.
     */
    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Transitions the task to the errored state if it isn't already complete.
     * <p/>
     * Completion listeners will be run immediately.
     * If the task has already been completed, {@code false} is returned.
     */
    public boolean trySetError(Exception error) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.error = error;
            this.observed = false;
            lock.notifyAll();
            runContinuations();
            if (!observed && getUnobservedExceptionHandler() != null) {
                unobservedErrorNotifier = new CleanableReference(this);
            }
            return true;
        }
    }

    /**
     * Transitions the task to the cancelled state if it isn't already complete.
     * <p/>
     * Completion listeners will be run immediately.
     * If the task has already been completed, {@code false} is returned.
     */
    public boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * @return {@code true} if the task completed (has a result, an error, or was cancelled. {@code false} otherwise.
     */
    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * @return {@code true} if the task was cancelled, {@code false} otherwise.
     */
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    /**
     * @return {@code true} if the task has errored, {@code false} otherwise.
     */
    public boolean isFaulted() {
        synchronized (lock) {
            return getError() != null;
        }
    }

    /**
     * @return The result of the task, if set. {@code null} otherwise.
     */
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /**
     * @return The error for the task. {@code null} if no error has been set.
     */
    public Exception getError() {
        synchronized (lock) {
            if (error != null) {
                this.observed = true;
                // The error has been read, so the pending unobserved-error report is cleared.
                if (unobservedErrorNotifier != null) {
                    unobservedErrorNotifier.clear();
                    unobservedErrorNotifier = null;
                }
            }
            return error;
        }
    }

    /**
     * Runs the pending continuations.
     */
    public final void runContinuations() {
        synchronized (lock) {
            for (Continuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.continueWith(this);
                } catch (final RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            continuations = null;
        }
    }
}
