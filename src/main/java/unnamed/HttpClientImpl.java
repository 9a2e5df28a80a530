/*
 * Process-wide executor for HTTP requests. submit wraps each request in a ResponseHandler inside a
 * FutureTask, runs it on a bounded thread pool and returns the task as the Future. The add methods
 * accumulate data size, connect time, socket time and request count, and submit folds these into a
 * statistics string while the device is connected. The constructor also creates the WebView cookie
 * sync instance and turns cookie acceptance on.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HttpClientImpl implements RequestExecutor {

    public Context context;

    public ThreadPoolExecutor executor;

    public HttpConfig configuration;

    /**
     * Total data size loaded
     */
    public long totalDataSize;

    /**
     * Total connection time
     */
    public long totalEnqueueTime;

    /**
     * Total socket time
     */
    public long totalSocketTime;

    /**
     * Total request times
     */
    public int requestCount;

    /**
     * The fast path reads the volatile field without locking; only when it is null does the
     * synchronized getOrCreateInstance check again and create, so at most one instance is built.
     */
    public static final HttpClientImpl getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        return getOrCreateInstance(context);
    }


    /**
     * Thread pool factory
     */
    public static final ThreadFactory threadFactory = new ThreadFactoryImpl();

    /**
     * 单例
     */
    public static volatile HttpClientImpl instance;

    public HttpClientImpl(Context context) {
        this.context = context;
        configuration = HttpConfig.forPlatform("android");
        // 10 core and 11 maximum threads with 20 queued tasks; once 11 threads are busy and the
        // queue is full, CallerRunsPolicy runs the task on the submitting thread instead of
        // rejecting it.
        executor = new ThreadPoolExecutor(10, 11, 3L, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(20),
                threadFactory, new ThreadPoolExecutor.CallerRunsPolicy());
        // Allow core thread timeout
        try {
            // Lets idle threads, core ones included, end after the 3-second keep-alive, so an idle
            // client holds no threads; any exception here is ignored.
            executor.allowCoreThreadTimeOut(true);
        } catch (Exception e) {
        }

        CookieSyncManager.createInstance(this.context);
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public static final synchronized HttpClientImpl getOrCreateInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new HttpClientImpl(context);
        return instance;
    }

    @Override
    public final Future<PayloadHolder> submit(CompletableTarget target) {
        // The statistics digest is only built while the network is connected
        if (Utils.isConnected(context)) {
            String.format("HttpManager" + this.hashCode() + ": " +
                            "Active Task = %d, " +
                            "Completed Task = %d, " +
                            "All Task = %d," +
                            "Avarage Speed = %d KB/S, " +
                            "Connetct Time = %d ms, " +
                            "All data size = %d bytes, " +
                            "All enqueueConnect time = %d ms, " +
                            "All socket time = %d ms, " +
                            "All request times = %d times",
                    executor.getActiveCount(),
                    executor.getCompletedTaskCount(),
                    executor.getTaskCount(),
                    totalSocketTime == 0 ? 0 : (totalDataSize * 1000 / totalSocketTime) >> 10,
                    requestCount != 0 ? (totalEnqueueTime / requestCount) : 0,
                    totalDataSize,
                    totalEnqueueTime,
                    totalSocketTime,
                    requestCount);
        }

        // A target that isn't an HttpRequest2 makes this cast throw ClassCastException before
        // anything is queued.
        HttpRequest2 httpRequest2 = (HttpRequest2) target;
        ResponseHandler responseHandler = new ResponseHandler(this, httpRequest2);
        final FutureTask task =
                new FutureTask(this, responseHandler, responseHandler);
        this.executor.execute(task);

        return task;
    }

    public final void addDataSize(long size) {
        this.totalDataSize += size;
    }

    /**
     * Each connect time counts as one request, so the average in submit is the mean connect time:
     * 3 calls totalling 600 ms average 200 ms.
     */
    public final void addEnqueueTime(long enqueueTime) {
        this.totalEnqueueTime += enqueueTime;
        this.requestCount += 1;
    }

    public final void addSocketTime(long socketTime) {
        this.totalSocketTime += socketTime;
    }

    public final HttpConfig getConfig() {
        return configuration;
    }
}
