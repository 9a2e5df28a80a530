/*
 * Coroutine continuation that holds its CoroutineContext and lazily caches an intercepted form of
 * itself. intercepted() asks the context's interceptor once and stores the result, and falls back
 * to this when there is no interceptor or it returns null. releaseIntercepted() hands a cached
 * wrapper back to the interceptor and puts the UNINTERCEPTED sentinel in the field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends ContinuationBase {
    public transient Continuation<Object> intercepted;
    public final CoroutineContext context;

    @Override
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // There is nothing to release when no wrapper was cached or when the interceptor kept this
        // instance itself.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptorKey.key);
            if (element == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ((ContinuationInterceptorKey) element).releaseInterceptedContinuation(intercepted);
        }
        this.intercepted = CoroutineSingletons.UNINTERCEPTED;
    }

    public ContinuationImpl(Continuation<Object> completion) {
        // Takes the context from completion. With a null completion the context stays null, and
        // getContext will throw.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    public final Continuation<Object> intercepted() {
        Continuation result = this.intercepted;
        if (result == null) {
            ContinuationInterceptorKey interceptor = getContext().get(ContinuationInterceptorKey.key);
            if (interceptor == null || (result = interceptor.interceptContinuation(this)) == null) {
                result = this;
            }
            this.intercepted = result;
        }
        return result;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        // A null context raises NullPointerException through Intrinsics rather than being
        // returned.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return context;
    }
}
