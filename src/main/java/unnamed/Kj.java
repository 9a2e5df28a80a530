/*
 * Accepts only Uris with the android.resource scheme. To decode one, it passes the source, size
 * and options to field a's a method. A null result gives null; otherwise the Drawable it holds is
 * passed with field b and the same width and height to Ej.a, whose result is returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class Kj implements Tg<Uri, Bitmap> {
    public final Xj a;
    public final bi b;

    public Kj(Xj drawableDecoder, bi bitmapPool) {
        this.a = drawableDecoder;
        this.b = bitmapPool;
    }

    @Override
    public boolean a(@NonNull Uri source, @NonNull Sg options) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }

    @Nullable
    @Override
    public Th<Bitmap> a(@NonNull Uri source, int width, int height, @NonNull Sg options) {
        Th<Drawable> cr = a.a(source, width, height, options);
        if (cr == null) {
            return null;
        }
        Drawable drawable = cr.get();
        return Ej.a(b, drawable, width, height);
    }
}
