/*
 * Listener interface with hooks that receive a changed Matrix and a changed RectF.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface TransformListener {

  void onMatrixChanged(Matrix matrix);

  void onRectChanged(RectF rect);
}
