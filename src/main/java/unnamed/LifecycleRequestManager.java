/*
 * Ties image load requests to a host lifecycle. It builds typed LoadRequestBuilders, records each
 * started request in a RequestTracker and its target in a LifecycleDispatcher2, and reacts to host
 * callbacks: it resumes on onStart, pauses on onStop and tears everything down on onDestroy. A
 * connectivity monitor restarts tracked requests when the network returns. Pausing and resuming
 * assert the main thread, and target clearing is routed onto it through mainHandler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class LifecycleRequestManager implements LifecycleCallbacks, ModelLoadable<LoadRequestBuilder<Drawable>> {

    /**
     * 请求加载的资源是Bitmap的默认LoadOptions
     */
    public static final LoadOptions BITMAP_OPTIONS;

    /**
     * 请求加载的资源是GIF动画的默认LoadOptions
     */
    public static final LoadOptions GIF_OPTIONS;

    /**
     * 默认的加载选项
     */
    public static final LoadOptions DEFAULT_OPTIONS;

    static {
        // The Bitmap and GIF option sets are locked once and stored in statics, so every asBitmap
        // and asGif call applies the same two instances.
        LoadOptions bitmapOptions = LoadOptions.forResourceClass(Bitmap.class);
        bitmapOptions.lock();
        BITMAP_OPTIONS = bitmapOptions;
        LoadOptions gifOptions = LoadOptions.forResourceClass(GifPayload.class);
        gifOptions.lock();
        GIF_OPTIONS = gifOptions;
        DEFAULT_OPTIONS = LoadOptions.forCacheStrategy(ConditionRule.tertiary).withPriority(Priority.LOW).skipCache(true);
    }

    public final RequestData lifecycle;

    public final RequestTracker requestTracker;

    public final ManagerTreeNode treeNode;
    public final ConnectivityMonitor connectivityMonitor;
    public final Context context;
    public final LifecycleHost lifecycleListener;

    public LoadOptions requestOptions;

    public LifecycleRequestManager(@NonNull RequestData lifecycle,
                                   @NonNull LifecycleHost lifecycleListener,
                                   @NonNull ManagerTreeNode treeNode,
                                   @NonNull Context context) {
        this(lifecycle, lifecycleListener, treeNode, new RequestTracker(), lifecycle.getConnectivityFactory(), context);
    }

    public LifecycleRequestManager(RequestData lifecycle,
                                   LifecycleHost lifecycleListener,
                                   ManagerTreeNode treeNode,
                                   RequestTracker requestTracker,
                                   ConnectivityFactory factory,
                                   Context context) {

        this.lifecycle = lifecycle;
        this.lifecycleListener = lifecycleListener;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;
        // The monitor gets the application context rather than the given one, plus a listener that
        // restarts requests only on reconnection.
        this.connectivityMonitor =
                factory.build(
                        context.getApplicationContext(), new RestartOnConnectedListener(requestTracker));

        // Registration has to happen on the main thread
        if (BitmapSizeCalculator.isOnBackgroundThread()) {
            // mainHandler and updateRunnable are declared further down, but as instance field
            // initializers they are assigned before this constructor body runs, so posting here is
            // valid.
            mainHandler.post(updateRunnable);
        } else {
            lifecycleListener.addListener(this);
        }
        // The connectivity monitor is registered at once from any thread, unlike this manager
        // itself.
        lifecycleListener.addListener(connectivityMonitor);

        setRequestOptions(lifecycle.getLoadContext().getDefaultOptions());

        // Comes last, so requestOptions is already set by the time lifecycle knows this manager.
        lifecycle.registerManager(this);
    }

    /**
     * Sets the default {@link LoadOptions} of this manager.
     */
    public void setRequestOptions(@NonNull LoadOptions toSet) {
        // Works on a clone, so the caller's object is not the one stored here, and autoLock is
        // applied only to the copy.
        LoadOptions options = toSet.clone();
        options.autoLock();
        this.requestOptions = options;
    }

    @CheckResult
    @NonNull
    public LoadRequestBuilder<Drawable> asDrawable() {
        return asType(Drawable.class);
    }


    @CheckResult
    @NonNull
    public <ResourceType> LoadRequestBuilder<ResourceType> asType(
            @NonNull Class<ResourceType> resourceClass) {
        return new LoadRequestBuilder<>(lifecycle, this,
                resourceClass, context);
    }



    public LoadOptions getRequestOptions() {
        return requestOptions;
    }


    /**
     * Holds each target passed to runRequest; onStart, onStop and onDestroy are forwarded to it.
     */
    public final LifecycleDispatcher2 targetTracker = new LifecycleDispatcher2();
    /**
     * Posted instead of registering directly when the constructor runs off the main thread;
     * onDestroy removes it if it is still pending.
     */
    public final Runnable updateRunnable = new LifecycleRegisterRunnable(this);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void pauseRequests() {
        BitmapSizeCalculator.assertMainThread();
        requestTracker.pauseRequests();
    }

    public void resumeRequests() {
        BitmapSizeCalculator.assertMainThread();
        requestTracker.resumeRequests();
    }

    @Override
    public void onDestroy() {
        // Teardown order: targets are notified first, then each target's request is cleared
        // through track, and the target list and tracker are emptied. Both lifecycle listeners are
        // then detached, a pending registration runnable is dropped, and lifecycle forgets this
        // manager.
        targetTracker.onDestroy();
        for (Object d : targetTracker.getListeners()) {
            track((LoadTarget<?>) d);
        }
        targetTracker.clearListeners();
        requestTracker.clearRequests();
        lifecycleListener.removeListener(this);
        lifecycleListener.removeListener(connectivityMonitor);
        mainHandler.removeCallbacks(updateRunnable);
        lifecycle.unregisterManager(this);
    }


    public boolean clearRequest(@NonNull LoadTarget<?> target) {
        Request2 request = target.getRequest();

        // A target with no request counts as cleared, so true is returned without touching either
        // tracker.
        if (request == null) {
            return true;
        }

        // False means requestTracker did not remove this request, which sends untrackOrDelete on
        // to other managers.
        if (requestTracker.clearAndRemove(request)) {
            targetTracker.removeListener(target);
            target.setRequest(null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resumes requests and notifies the tracked targets.
     */
    @Override
    public void onStart() {
        resumeRequests();
        targetTracker.onStart();
    }

    /**
     * Pauses requests and notifies the tracked targets.
     */
    @Override
    public void onStop() {
        pauseRequests();
        targetTracker.onStop();
    }

    /**
     * 1. 如果当前在主线程执行，则调用 {@link #untrackOrDelete} 清除该Target的请求
     * 2. 否则向主线程投递一个 {@link ItemDispatchTask}
     */
    public void track(@Nullable final LoadTarget<?> target) {
        if (target == null) {
            return;
        }
        if (BitmapSizeCalculator.isOnMainThread()) {
            untrackOrDelete(target);
        } else {
            mainHandler.post(new ItemDispatchTask(this, target));
        }
    }

    public final void untrackOrDelete(@NonNull LoadTarget<?> target) {
        boolean isOwnedByUs = clearRequest(target);
        // The request is cleared directly only when clearRequest and lifecycle.removeFromManagers
        // both return false and the target still has a request.
        if (!isOwnedByUs && !lifecycle.removeFromManagers(target) && target.getRequest() != null) {
            Request2 request = target.getRequest();
            // Detach the request from the target before clearing it
            target.setRequest(null);
            request.clear();
        }
    }

    @NonNull
    public <T> TransitionOptions<?, T> getTransitionOptions(Class<T> transcodeClass) {
        return lifecycle.getLoadContext().getDefaultTransition(transcodeClass);
    }

    @NonNull
    @CheckResult
    public LoadRequestBuilder<Bitmap> asBitmap() {
        LoadRequestBuilder<Bitmap> builder = asType(Bitmap.class);
        // BITMAP_OPTIONS is applied after the builder exists, on top of whatever options the
        // builder starts with.
        builder.apply(BITMAP_OPTIONS);
        return builder;
    }

    @Override
    public String toString() {
        return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";

    }



    @CheckResult
    @NonNull
    public LoadRequestBuilder<GifPayload> asGif() {
        LoadRequestBuilder<GifPayload> builder = asType(GifPayload.class);
        builder.apply(GIF_OPTIONS);
        return builder;
    }

    public void runRequest(LoadTarget<?> target, Request2 request) {
        // The target is tracked before the request runs, so lifecycle callbacks reach it from the
        // moment the request starts.
        targetTracker.addListener(target);
        requestTracker.runRequest(request);
    }

    private static class RestartOnConnectedListener implements ConnectivityMonitor.Listener {
        public final RequestTracker requestTracker;

        public RestartOnConnectedListener(@NonNull RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            // Only a reconnection restarts requests; losing connectivity leaves them as they are.
            if (isConnected) {
                requestTracker.restartRequests();
            }
        }
    }

    /**
     * Request a {@link LoadRequestBuilder} for a given model.
     */
    @CheckResult
    @NonNull
    public LoadRequestBuilder<Drawable> load(@Nullable String string) {
        // Shorthand for asDrawable().load(string); a null string is passed straight to the
        // builder.
        LoadRequestBuilder<Drawable> builder = asDrawable();
        builder.load(string);
        return builder;
    }
}
