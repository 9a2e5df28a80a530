/*
 * Base for dispatchers that attach themselves to a continuation through interceptContinuation.
 * Subclasses implement only dispatch, and key lookups and removal are delegated to the interface's
 * default implementations.
 */
package unnamed;

public abstract class ContinuationDispatcher extends Ixa implements ContinuationInterceptorKey {
    public ContinuationDispatcher() {
        // Registers under ContinuationInterceptorKey.key, the key that get and minusKey resolve
        // against.
        super(ContinuationInterceptorKey.key);
    }

    public boolean isDispatchNeeded(Pxa proof) {
        Checks.b(proof, "context");
        // Returns true for every context, so a subclass must override this method to skip
        // dispatching.
        return true;
    }

    public abstract void dispatch(Pxa context, Runnable block);

    @Override
    public final <T> Mxa<T> interceptContinuation(Mxa<? super T> continuation) {
        Checks.b(continuation, "continuation");
        // A new wAa is created for every call, holding both this dispatcher and the continuation.
        return new wAa<>(this, continuation);
    }

    @Override
    public void releaseInterceptedContinuation(Mxa<?> continuation) {
        Checks.b(continuation, "continuation");
        ContinuationInterceptorKey.DefaultImpls.releaseInterceptedContinuation(this, continuation);
    }

    @Override
    public <E extends Pxa.b> E get(Pxa.c<E> key) {
        Checks.b(key, "key");
        return ContinuationInterceptorKey.DefaultImpls.get(this, key);
    }

    @Override
    public Pxa minusKey(Pxa.c<?> key) {
        Checks.b(key, "key");
        return ContinuationInterceptorKey.DefaultImpls.minusKey(this, key);
    }

    @Override
    public String toString() {
        // Joins the two DebugNames values with '@'.
        return DebugNames.a(this) + '@' + DebugNames.b(this);
    }
}
