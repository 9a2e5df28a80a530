/*
 * Abstract closeable image whose subclasses expose their content as a single Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapHolder extends CloseableImage {

    public abstract Bitmap getBitmap();
}
