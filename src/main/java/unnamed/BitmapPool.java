/*
 * Contract for a bitmap pool: callers return bitmaps with put, request them by width, height and
 * config, and ask the pool to clear or trim memory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public interface BitmapPool {
    void clearMemory();

    void put(Bitmap bitmap);

    @NonNull
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    @NonNull
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void trimMemory(int level);
}
