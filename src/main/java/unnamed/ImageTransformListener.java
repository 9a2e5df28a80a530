/*
 * Callback receiving an ImageView with its scaleFactor and notCompareScaleFactor when its scale
 * changes.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageTransformListener {
    public void onScaleChanged(ImageView imageView,float scaleFactor,float notCompareScaleFactor);
}
