/*
 * Resumes a dispatched continuation, as a scheduler task, with a state that a subclass supplies
 * through takeState. The resume runs inside the continuation's thread context, which
 * updateThreadContext installs and which is restored in a finally block afterwards. In a
 * cancellable resume mode, an inactive Job turns the resume into a cancellation failure. Otherwise
 * an exceptional state resumes with its cause, and any other state is unboxed into a value.
 * Anything thrown, including by the task context's afterTask, goes to handleFatalException instead
 * of escaping run.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal abstract class ResumableTask <in T>(
    @JvmField public var resumeMode: Int
) : SchedulerTask() {
    internal abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?

    internal open fun <T> unboxState(state: Any?): T = state as T

    internal open fun onCancellation(state: Any?, cause: Throwable) {}

    internal fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    final override fun run() {
        val taskContext = taskContext
        var fatalException: Throwable? = null
        try {
            // The cast requires delegate to be a DispatchedContinuation; any other type throws
            // here and ends up in handleFatalException.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val job = if (resumeMode.isCancellableMode) context[Job] else null
            // The state is taken before the continuation's thread context is installed.
            val state = takeState()

            val oldState = updateThreadContext(context, delegate.countOrElement)
            try {
                // Cancellation takes precedence over the taken state: onCancellation sees the
                // state first, then the continuation receives the cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWith(Result.failure(recoverStackTrace(cause, continuation)))
                } else {
                    val cause = getExceptionalResult(state)
                    if (cause != null) {
                        continuation.resumeWith(Result.failure(recoverStackTrace(cause, continuation)))
                    } else {
                        continuation.resume(unboxState(state))
                    }
                }
            } finally {
                restoreThreadContext(context, oldState)
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            var afterTaskException: Throwable? = null
            try {
                taskContext.afterTask()
            } catch (e: Throwable) {
                afterTaskException = e
            }
            handleFatalException(fatalException, afterTaskException)
        }
    }

    /**
     * Called when an exception is caught that has nowhere to propagate to:
     * either while taking the state and resuming the continuation,
     * or while running the task context's `afterTask` bookkeeping afterwards.
     *
     * [exception]: the exception caught while running the task
     * [finallyException]: the exception caught while running `afterTask`
     */
    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // When both are non-null, afterTask's exception is attached as suppressed to the main one,
        // and the main one becomes the cause.
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        handleCoroutineException(this.delegate.context, reason)
    }
}
