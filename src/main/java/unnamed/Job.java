/*
 * Defines a coroutine job as a context element that can be started, cancelled, checked for
 * activity, linked to child jobs and given completion handlers. Its key is a single shared
 * instance, also exposed as Companion. JobDefaults holds static helpers. Two of them fill in
 * omitted arguments from a bit mask before calling the job. The others check their argument for
 * null and pass context lookup, combining, folding and key removal to the element's default
 * implementations.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A background job in a coroutine context.
 */
public interface Job extends CoroutineContext.Element {
    /**
     * Key for {@link Job} instance in the coroutine context.
     */
    public final static Key Companion = Key.INSTANCE;

    public boolean isActive();

    public boolean start();

    public void cancel(CancellationException cause);

    public ChildHandle attachChild(ChildJob child);

    public CancellationException getCancellationException();

    /**
     * Key for {@link Job} instance in the coroutine context.
     */
    static public final class Key implements CoroutineContext.Key<Job> {
        public final static Key INSTANCE = new Key();

        static {
            CoroutineExceptionHandler.a handlerKey = CoroutineExceptionHandler.Key;
        }
    }

    /**
     * Default-argument and coroutine context helpers for {@link Job}.
     */
    static public final class JobDefaults {
        public static DisposableHandle invokeOnCompletionDefault(Job job, boolean onCancelling, boolean invokeImmediately, CoroutineFunction handler, int mask, Object marker) {
            // A non-null marker is rejected, so these helpers serve only plain calls with omitted
            // arguments.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeOnCompletion");
            } else {
                // Bit 1 means onCancelling was omitted and becomes false; bit 2 means
                // invokeImmediately was omitted and becomes true. Example: mask 3 with arguments
                // true and false calls invokeOnCompletion(false, true, handler).
                if ((mask & 1) != 0) {
                    onCancelling = false;
                }
                if ((mask & 2) != 0) {
                    invokeImmediately = true;
                }
                return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
            }
        }

        public static void cancelDefault(Job job, CancellationException cancellationException, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
            }
            // Bit 1 means no cause was given, so the job is cancelled with null whatever was
            // passed.
            if ((mask & 1) != 0) {
                cancellationException = null;
            }
            job.cancel(cancellationException);
        }

        public static <E extends CoroutineContext.Element> E get(Job job, CoroutineContext.Key<E> key) {
            // The null check runs first, so a null key fails under its own name before delegating.
            Checks.checkNotNull(key, "key");
            return CoroutineContext.Element.DefaultImpls.get(job, key);
        }

        public static CoroutineContext plus(Job job, CoroutineContext context) {
            Checks.checkNotNull(context, "context");
            return CoroutineContext.Element.DefaultImpls.plus(job, context);
        }

        public static <R> R fold(Job job, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            Checks.checkNotNull(operation, "operation");
            return CoroutineContext.Element.DefaultImpls.fold(job, initial, operation);
        }

        public static CoroutineContext minusKey(Job job, CoroutineContext.Key<?> key) {
            Checks.checkNotNull(key, "key");
            return CoroutineContext.Element.DefaultImpls.minusKey(job, key);
        }
    }

    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CoroutineFunction<? super Throwable, UnitValue> handler);
}
