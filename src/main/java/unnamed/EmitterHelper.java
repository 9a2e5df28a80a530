/*
 * Delivers onNext, onError and onComplete to one subscriber, using a shared work-in-progress
 * counter and an error collector so that a terminal event never runs alongside onNext and is sent
 * at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class EmitterHelper
{
    public static <T> void emitValue(DownstreamSubscriber<? super T> emitter, T t, AtomicInteger wip, ErrorCollector errors)
    {

        // The plain read lets a busy or finished counter skip the CAS; whenever wip is not 0, the
        // value is dropped.
        if (wip.get() == 0 && wip.compareAndSet(0, 1))
        {
            emitter.onNext(t);
            // A nonzero result means an error or completion arrived during onNext and was left for
            // this thread to deliver.
            if (wip.decrementAndGet() != 0)
            {
                Throwable ex = errors.terminate();
                if (ex != null)
                {
                    emitter.onError(ex);
                }
                else
                {
                    emitter.onComplete();
                }
            }
        }
    }

    public static void emitError(DownstreamSubscriber<?> emitter, Throwable ex, AtomicInteger wip, ErrorCollector errors)
    {

        if (errors.addError(ex))
        {
            // Only the caller moving wip from 0 delivers; if onNext is running, that thread sends
            // the collected error afterwards.
            if (wip.getAndIncrement() == 0)
            {
                emitter.onError(errors.terminate());
            }
        }
        else
        {
            // Errors the collector does not accept go to the global plugin handler instead.
            ErrorPlugins.onError(ex);
        }
    }

    public static void emitComplete(DownstreamSubscriber<?> emitter, AtomicInteger wip, ErrorCollector errors)
    {
        if (wip.getAndIncrement() == 0)
        {
            Throwable ex = errors.terminate();
            if (ex != null)
            {
                emitter.onError(ex);
            }
            else
            {
                emitter.onComplete();
            }
        }
    }
}
