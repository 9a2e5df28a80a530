/*
 * Holds shared static executors for background work; two of them are also reachable through
 * getters, the rest only as public fields.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorPools {
    /**
     * Each pool starts with one core thread; because the LinkedBlockingQueue is unbounded, extra
     * tasks wait in the queue and the pool keeps its core size rather than growing to its maximum.
     */
    public static ExecutorService primaryExecutor = new ThreadPoolExecutor(1, 2, 180, TimeUnit.SECONDS, new LinkedBlockingQueue());
    public static ExecutorService secondaryExecutor = new ThreadPoolExecutor(1, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());
    public static ExecutorService tertiaryExecutor = new ThreadPoolExecutor(1, 4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());
    public static ExecutorService scheduledPool = null;
    public static ScheduledExecutorService scheduler = null;

    public static ExecutorService getSecondaryExecutor() {
        return secondaryExecutor;
    }

    public static ExecutorService getTertiaryExecutor() {
        return tertiaryExecutor;
    }
}
