/*
 * Serves the frame decoder's bitmaps and scratch arrays from pools. Bitmaps always come from and
 * return to the BitmapPool. Int and byte arrays are pooled only when an ArrayPool was given;
 * otherwise they are newly allocated and simply dropped on release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ArrayPoolBitmapPool implements FrameDecoder.BitmapProvider {
    @Nullable
    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;

    public ArrayPoolBitmapPool(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        // Takes the bitmap from getDirtyBitmap rather than getBitmap.
        return this.bitmapPool.getDirtyBitmap(width, height, config);
    }

    @Override
    @NonNull
    public int[] obtainIntArray(int size) {
        // With no array pool, each call allocates a new array of exactly the requested size.
        if (this.arrayPool == null) {
            return new int[size];
        }
        return this.arrayPool.get(size, int[].class);
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        this.bitmapPool.put(bitmap);
    }

    @Override
    @NonNull
    public byte[] obtainByteArray(int size) {
        if (this.arrayPool == null) {
            return new byte[size];
        }
        return this.arrayPool.get(size, byte[].class);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        // With no array pool, release does nothing and the array is left to the garbage collector.
        if (this.arrayPool != null) {
            this.arrayPool.put(bytes);
        }
    }

    @Override
    public void release(@NonNull int[] bytes) {
        if (this.arrayPool != null) {
            this.arrayPool.put(bytes);
        }
    }
}
