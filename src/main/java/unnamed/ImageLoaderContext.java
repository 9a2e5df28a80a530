/*
 * Bundles the shared image-loading collaborators (array and bitmap pools, engine, registry,
 * request manager, transcoders and log level) and hands them out through getters. The wrapper is
 * built on the application context rather than the context passed in, and it owns a Handler on the
 * main looper. getTranscoder resolves a transcoder for a resource class and never returns null.
 * buildImageViewTarget is handed to the request manager's a method.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.widget.ImageView;

import java.util.Map;

public class ImageLoaderContext extends ContextWrapper {
    @VisibleForTesting
    public static final xg<?, ?> DEFAULT_TRANSCODER = new kg<Object, Object>();

    public final Handler mainHandler;
    public final Yk bitmapPool;
    public final Gh engine;
    public final int logLevel;
    public final Zh arrayPool;
    public final gl requestManager;
    public final Map<Class<?>, xg<?, ?>> transcoders;
    public final rg registry;

    public ImageLoaderContext(@NonNull Context context, @NonNull Zh arrayPool,
                              @NonNull rg registry, @NonNull gl requestManager,
                              @NonNull Yk bitmapPool,
                              @NonNull Map<Class<?>, xg<?, ?>> transcoders, @NonNull Gh engine,
                              int logLevel) {
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.registry = registry;
        this.requestManager = requestManager;
        this.bitmapPool = bitmapPool;
        this.transcoders = transcoders;
        this.engine = engine;
        this.logLevel = logLevel;
        // The Handler is bound to the main looper, so anything posted to it runs on the UI thread
        // whichever thread built this object.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @NonNull
    public <T> xg<?, T> getTranscoder(@NonNull Class<T> resourceClass) {
        xg<?, T> result = (xg<?, T>) transcoders.get(resourceClass);
        // Fallback scan: any key that is a supertype of resourceClass matches. The loop never
        // breaks, so if several keys match, the last one in the map's iteration order wins. For
        // example, keys Object and Drawable both match a BitmapDrawable request, and whichever is
        // iterated later is used.
        if (result == null) {
            for (Map.Entry<Class<?>, xg<?, ?>> entry : transcoders.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    result = (xg<?, T>) entry.getValue();
                }
            }
        }

        // Without an exact or assignable match, the shared DEFAULT_TRANSCODER is cast to the
        // caller's type instead of returning null.
        return result == null ? (xg<?, T>) DEFAULT_TRANSCODER : result;
    }

    public Yk getBitmapPool() {
        return bitmapPool;
    }

    @NonNull
    public Gh getEngine() {
        return engine;
    }

    public int getLogLevel() {
        return logLevel;
    }

    @NonNull
    public rg getRegistry() {
        return registry;
    }

    @NonNull
    public <X> kl<ImageView, X> buildImageViewTarget(
            @NonNull ImageView imageView, @NonNull Class<X> transcodeClass) {
        return requestManager.a(imageView, transcodeClass);
    }

    @NonNull
    public Zh getArrayPool() {
        return arrayPool;
    }
}
