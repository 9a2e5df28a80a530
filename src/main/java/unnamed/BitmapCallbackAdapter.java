/*
 * Bitmap callback whose onBitmap ignores the delivered bitmap entirely.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCallbackAdapter extends BitmapCallback {

    @Override
    public void onBitmap(Bitmap params) {

    }

}
