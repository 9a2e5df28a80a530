/*
 * Lazily created shared releaser that frees a bitmap by calling Bitmap.recycle, after which the
 * bitmap can no longer be drawn.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapRecycler implements Releasable<Bitmap> {
    public static BitmapRecycler instance;

    public static BitmapRecycler getInstance() {
        if (instance == null) {
            instance = new BitmapRecycler();
        }
        return instance;
    }

    @Override
    public void release(Bitmap releasable) {
        releasable.recycle();
    }
}
