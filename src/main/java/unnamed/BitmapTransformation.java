/*
 * Checks the requested output size, swaps the sentinel Integer.MIN_VALUE for the bitmap's own
 * width or height, and hands the bitmap and the app-wide bitmap pool to a subclass. If the
 * subclass returns the same bitmap, the incoming resource is passed back unchanged. Otherwise the
 * new bitmap is wrapped in a pooled resource bound to that pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public abstract class BitmapTransformation implements ImageTransformation<Bitmap> {

    @NonNull
    @Override
    public final DecodedResource<Bitmap> transform(@NonNull Context context, @NonNull DecodedResource<Bitmap> resource, int outWidth, int outHeight) {
        if (!BitmapSizeCalculator.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = ImageLoader.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // A dimension of Integer.MIN_VALUE means keep the source size. For example, a 300x200
        // bitmap with outWidth MIN_VALUE and outHeight 100 gives a target of 300x100.
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(pool, toTransform, targetWidth, targetHeight);
        final DecodedResource<Bitmap> result;
        // equals decides whether the subclass made a new bitmap. If it did not, the caller's
        // resource is returned rather than a second pooled wrapper around the same bitmap.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = PooledBitmapResource.obtain(transformed, pool);
        }
        return result;
    }

    /**
     * Subclass hook. When reached through the method above, the sizes are already resolved and are
     * never Integer.MIN_VALUE. Return the input bitmap itself to signal that nothing changed.
     */
    public abstract Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);
}
