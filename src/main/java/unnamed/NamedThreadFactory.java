/*
 * Thread factory that wraps each task in a PriorityRunnable bound to this factory and names the
 * new thread from a prefix.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final int priority;
    public final boolean daemon;

    public NamedThreadFactory(final int priority, final String namePrefix, final boolean daemon) {
        this.priority = priority;
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    public static int getPriority(final NamedThreadFactory factory) {
        return factory.priority;
    }

    @Override
    public Thread newThread(final Runnable r) {
        Runnable runnable = new PriorityRunnable(this, r);

        String name = null;
        // With daemon set, names are numbered from 1, e.g. prefix "io" gives io-1 then io-2;
        // otherwise every thread gets the bare prefix.
        if (daemon) {
            name = namePrefix + "-" + threadCount.getAndIncrement();
        } else {
            name = namePrefix;
        }

        return new Thread(runnable, name);
    }
}
