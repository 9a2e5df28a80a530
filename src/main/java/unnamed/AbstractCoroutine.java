package unnamed;

/**
 * Base class for coroutines whose context is the parent context plus the coroutine itself.
 *
 * @param <T> result type of the coroutine
 */
public abstract class AbstractCoroutine<T> extends JobBase
        implements Job, Continuation<T>, ContextScope
{
    public final CoroutineContext parentContext;

    /**
     * The context of this coroutine that consists of parent coroutine context plus coroutine itself.
     */
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean active)
    {
        super(active);
        this.parentContext = parentContext;
        // Built once as the parent plus this coroutine, so getContext and getCoroutineContext
        // return the same object.
        this.context = parentContext.plus(this);
    }

    @Override
    public CoroutineContext getCoroutineContext()
    {
        return this.context;
    }

    /**
     * Prefixes the coroutine name from the context, if there is one.
     */
    @Override
    public String nameString()
    {
        String coroutineName = CoroutineNames.getName(context);
        if (coroutineName != null)
        {
            // A coroutine named worker gives "worker": followed by the base name.
            return "\"" + coroutineName + "\":" + super.nameString();
        }
        return super.nameString();
    }

    /**
     * Initializes the parent job from the parent context.
     */
    public final void initParentJob()
    {
        // The parent is whatever Job the parent context holds under the Job.Companion key.
        this.initParentJobInternal((Job) parentContext.get(Job.Companion));
    }

    /**
     * Starts this coroutine with the given code block.
     */
    public final <R> void startCoroutine(
            StartMode start,
            R receiver,
            Function2<? super R, ? super Continuation<? super T>, ?> block)
    {
        // The parent job is set up before the block is started.
        initParentJob();
        start.invoke(block, receiver, this);
    }

    @Override
    public final void handleJobException(Throwable exception)
    {
        CoroutineExceptions.handle(context, exception);
    }

    @Override
    public final CoroutineContext getContext()
    {
        return context;
    }

    @Override
    public final void resumeWith(Object result)
    {
        // The result, a value or a failure, becomes the final state, completed with this
        // coroutine's resume mode.
        makeCompletingOnce(CompletionStates.toState(result), getResumeMode());
    }

    @Override
    public final void onCompletionInternal(Object finalState)
    {
        // Exceptional states go to onCancelled. Every other state, null included, is cast
        // unchecked to T for onSuccess.
        if (finalState instanceof CompletedExceptionally)
        {
            CompletedExceptionally completedExceptionally = (CompletedExceptionally) finalState;
            onCancelled(completedExceptionally.cause, completedExceptionally.isHandled());
        }
        else
        {
            onSuccess((T) finalState);
        }
    }

    @Override
    public boolean isActive()
    {
        return super.isActive();
    }

    /**
     * Returns the resume mode used on completion.
     */
    public int getResumeMode()
    {
        // Default resume mode used on completion; subclasses may override it.
        return 0;
    }

    /**
     * Invoked when the final state is exceptional, with its cause.
     */
    public void onCancelled(Throwable cause, boolean handled)
    {
    }

    @Override
    public final void onCancellationInternal()
    {
        onCancellation();
    }

    /**
     * Hook for actions on cancellation.
     */
    public void onCancellation()
    {
    }

    /**
     * Invoked with the final value when the final state is not exceptional.
     */
    public void onSuccess(T value)
    {
    }
}
