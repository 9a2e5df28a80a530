/*
 * Creates bitmaps wrapped in closeable references: both public methods end in
 * createBitmapInternal, which each subclass supplies.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * 封装创建Bitmap的逻辑
 */

public abstract class BitmapProducer {

    public CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config bitmapConfig) {
        return createBitmapWithTag(width, height, bitmapConfig, null);
    }

    public CloseableReference<Bitmap> createBitmapWithTag(
            int width,
            int height,
            Bitmap.Config bitmapConfig,
            Object callerContext) {
        // callerContext is not passed on, so the tag has no effect on the bitmap produced here.
        CloseableReference<Bitmap> bitmap = createBitmapInternal(width, height, bitmapConfig);
        return bitmap;
    }

    public abstract CloseableReference<Bitmap> createBitmapInternal(
            int width,
            int height,
            Bitmap.Config bitmapConfig);
}
