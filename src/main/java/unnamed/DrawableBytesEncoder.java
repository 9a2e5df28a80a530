/*
 * Encodes a drawable resource to bytes by its runtime type: bitmap drawables go through the bitmap
 * encoder, GifPayload drawables through the gif encoder, and any other drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

/** Converts {@link android.graphics.drawable.BitmapDrawable}s and Gifs to bytes. */
public final class DrawableBytesEncoder implements ResourceEncoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceEncoder<Bitmap, byte[]> bitmapEncoder;
  public final ResourceEncoder<GifPayload, byte[]> gifEncoder;

  public DrawableBytesEncoder(
      BitmapPool bitmapPool,
      ResourceEncoder<Bitmap, byte[]> bitmapEncoder,
      ResourceEncoder<GifPayload, byte[]> gifEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
    this.gifEncoder = gifEncoder;
  }

  @Nullable
  @Override
  public DecodedResource<byte[]> encode(DecodedResource<Drawable> resource,
      Options options) {
    Drawable drawable = resource.get();
    if (drawable instanceof BitmapDrawable) {
      // The bitmap is wrapped with the bitmap pool into a BitmapResource, the resource type the
      // bitmap encoder accepts.
      return bitmapEncoder.encode(BitmapResource.obtain(
          ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifPayload) {
      return gifEncoder.encode(asGifResource(resource), options);
    } else {
      // Only BitmapDrawables and Gifs are converted here.
      return null;
    }
  }

  /**
   * Reinterprets the resource by casting through the raw type; it is only called after the
   * drawable was found to be a GifPayload, so get() then returns one.
   */
  @SuppressWarnings("unchecked")
  public static DecodedResource<GifPayload> asGifResource(
      DecodedResource<Drawable> toTranscode) {
    // We know this cast is safe because we check the instance of the resource.
    return (DecodedResource<GifPayload>) (DecodedResource) toTranscode;
  }
}
