/*
 * Applies a bitmap transformation to a GIF payload by running it on the first frame, then storing
 * the transformation and the transformed frame on the payload; the same resource is returned.
 * Equality, hash and disk-cache key all come from the wrapped transformation, so two wrappers of
 * equal transformations are interchangeable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

public class GifDrawableTransformation implements ImageTransformation<GifPayload> {
    public final ImageTransformation<Bitmap> wrapped;

    public GifDrawableTransformation(ImageTransformation<Bitmap> wrapped) {
        this.wrapped = Preconditions3.checkNotNull(wrapped);
    }

    @NonNull
    @Override
    public DecodedResource<GifPayload> transform(@NonNull Context context, @NonNull DecodedResource<GifPayload> resource, int outWidth,
                                         int outHeight) {
        GifPayload drawable = resource.get();
        BitmapPool bitmapPool = RequestData.get(context).getBitmapPool();
        Bitmap firstFrame = drawable.getFirstFrame();
        // The first frame is wrapped here so the bitmap transformation can accept it.
        DecodedResource<Bitmap> bitmapResource =
                new BitmapResource(firstFrame, bitmapPool);

        DecodedResource<Bitmap> transformed =
                wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // A transformation may return its own input. The temporary wrapper is recycled only when a
        // different resource came back; otherwise the returned value is that same wrapper, and its
        // frame is still needed below.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap transformedFrame = transformed.get();
        drawable.setFrameTransformation(wrapped, transformedFrame);
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return wrapped.equals(other.wrapped);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }
}
