/*
 * Shares one fixed-size thread pool, sized once by PoolSizeProvider at class load, for
 * fire-and-forget Runnables.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static ExecutorService executor = Executors.newFixedThreadPool(PoolSizeProvider.getPoolSize());

    public static void execute(Runnable runnable){
        executor.execute(runnable);
    }
}
