/*
 * Single-method callback interface that is handed a RectF.
 */
package unnamed;

import android.graphics.RectF;

public interface RectListener
{
  void onRectChanged(RectF rect);
}
