/*
 * Provides one shared set of executors: a pool for blocking work, a single-thread scheduler, and
 * an inline executor that runs tasks on the calling thread until nesting grows deep. The static
 * instance is built when the class loads, and the static getters read its fields.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AppExecutors {

    public final ExecutorService ioExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor mainExecutor;

    public static final AppExecutors instance = new AppExecutors();

    public AppExecutors(){
        // Off Android a cached thread pool is used; on an Android runtime the pool comes from
        // ThreadPools.create().
        ioExecutor = !isAndroidRuntime() ? Executors.newCachedThreadPool() : ThreadPools.create();
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        mainExecutor = new ExecutorDepthTracker();
    }

    public static ExecutorService getIoExecutor(){

        return instance.ioExecutor;
    }

    public static boolean isAndroidRuntime() {
        String javaRuntimeName = System.getProperty("java.runtime.name");

        if (javaRuntimeName == null) {
            return false;
        }
        // Locale.US keeps the lowercase conversion independent of the device locale, so
        // locale-specific case rules cannot change the match.
        return javaRuntimeName.toLowerCase(Locale.US).contains("android");
    }

    public static Executor getMainExecutor(){

        return instance.mainExecutor;
    }


    /**
     * Counts, per thread, how many execute calls are nested; a task that calls execute from inside
     * its own run adds one level.
     */
    private static class ExecutorDepthTracker implements Executor {
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        public final int incrementDepth() {
            Integer i = depth.get();
            i = i == null ? 0 : i;
            int ret = i + 1;
            depth.set(ret);
            return ret;
        }

        public final int decrementDepth() {
            Integer i = depth.get();
            i = i == null ? 0 : i;
            int ret = i - 1;
            if (ret == 0) {
                depth.remove();
            } else {
                depth.set(ret);
            }
            return ret;
        }

        @Override
        public void execute(Runnable command) {
            int maxTaskDepth = 15;
            int d = incrementDepth();
            try {
                // With a limit of 15, the first fifteen nested calls on one thread run inline and
                // the sixteenth goes to the I/O pool instead of deepening the stack.
                if (d > maxTaskDepth) {
                    //嵌套深度超过15时交给线程池执行
                    getIoExecutor().execute(command);
                } else {
                    //直接在当前线程执行
                    command.run();
                }
            } finally {
                // This runs in finally, so the count drops even when the command throws; at zero
                // the thread-local entry is removed rather than kept.
                decrementDepth();
            }
        }
    }
}
