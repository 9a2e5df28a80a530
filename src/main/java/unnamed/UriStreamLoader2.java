/*
 * Loads a Uri as an InputStream. It answers only when kh.a accepts the width and height and the
 * options carry a frame time of exactly -1. It then returns load data keyed by rl(uri) with the
 * value of lh.b(context, uri); otherwise it returns null. The handles check goes to kh.c, and the
 * nested factory builds a new loader on each call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;

public class UriStreamLoader2 implements _i<Uri, InputStream> {

    public final Context context;

    public UriStreamLoader2(Context context) {
        // Only the application context is kept, so this loader does not hold on to the caller's
        // own context.
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public _i.a<InputStream> a(@NonNull Uri uri, int width, int height,
                               @NonNull Sg options) {
        if (kh
                .a(width, height)
                && isOriginalRequested(options)) {
            return new _i.a<>(new rl(uri), lh.b(context, uri));
        }
        return null;
    }

    public final boolean isOriginalRequested(Sg options) {
        Long frameTime = options.a(Qj.a);
        // Null means the option is unset. Only -1 passes, so 0 or a positive frame time returns
        // false.
        return frameTime != null && frameTime == -1;
    }

    @Override
    public boolean a(@NonNull Uri uri) {
        return kh.c(uri);
    }

    public static class UriStreamLoaderFactory implements aj<Uri, InputStream> {
        public final Context context;

        public UriStreamLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public _i<Uri, InputStream> a(dj multiFactory) {
            // Each call returns a fresh loader over the stored context; multiFactory is not
            // consulted.
            return new UriStreamLoader2(context);
        }
    }
}
