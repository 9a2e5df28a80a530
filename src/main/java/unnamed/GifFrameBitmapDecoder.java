/*
 * Turns a GIF decoder into a Bitmap resource by taking its next frame and wrapping it with the
 * bitmap pool; it accepts every source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public final class GifFrameBitmapDecoder implements SourceDecoder<GifDecoder, Bitmap> {

    public final BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
        return true;
    }

    @Override
    public DecodedResource<Bitmap> decode(@NonNull GifDecoder source, int width, int height,
                                          @NonNull Options options) {
        // width, height and options are ignored, so the frame keeps whatever size the decoder
        // gives it.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }
}
