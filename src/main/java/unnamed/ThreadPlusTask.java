/*
 * Wraps a runnable and submits itself to one of two shared pools: a fixed pool of five threads or
 * a cached pool that grows as needed. When ThreadPlusConfig enables counting, a CountingRunnable
 * wrapper is submitted instead of this object.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPlusTask implements Runnable {
    public static final AtomicInteger threadCounter = new AtomicInteger();
    public static final ExecutorService fixedPool = Executors.newFixedThreadPool(5, new NamedThreadFactory2("ThreadPlus-fixed", true));
    public static final ExecutorService cachedPool = Executors.newCachedThreadPool(new NamedThreadFactory2("ThreadPlus-cached", true));
    public final boolean useFixedPool;
    public Runnable task;

    public ThreadPlusTask(Runnable task, String tag, boolean useFixedPool) {
        this.task = task;
        this.useFixedPool = useFixedPool;
    }

    public void execute() {
        Runnable runnable;
        if (ThreadPlusConfig.isCountingEnabled()) {
            runnable = new CountingRunnable(this);
        } else {
            runnable = this;
        }
        if (useFixedPool) {
            // submit returns a Future that is discarded here, so an exception thrown by the task
            // stays inside that Future and is not rethrown.
            fixedPool.submit(runnable);
        } else {
            cachedPool.submit(runnable);
        }
    }

    @Override
    public void run() {
        // Read into a local because the field is not final; a change to it cannot then null it
        // between the check and the call.
        Runnable task = this.task;
        if (task != null) {
            task.run();
        }
    }
}
