/*
 * Thread factory naming threads prefix-1, prefix-2 and so on from a shared counter, optionally
 * forcing normal, non-daemon threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory2 implements ThreadFactory {

    public String prefix;

    public boolean daemon;

    public AtomicInteger counter = new AtomicInteger();

    public NamedThreadFactory2(String prefix, boolean daemon) {
        super();
        this.prefix = prefix;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable target) {
        // incrementAndGet makes the first number 1 and keeps numbers unique across concurrent
        // callers.
        int number = counter.incrementAndGet();
        String name = prefix + "-" + number;
        Thread thread = new Thread(target, name);
        // When daemon is true nothing is changed, so the thread keeps the daemon flag and priority
        // inherited from the creating thread.
        if (!daemon) {
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return thread;
    }

}
