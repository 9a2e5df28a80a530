/*
 * Contract for storing a Drawable and reading it back.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
  Drawable setDrawable(Drawable drawable);

  Drawable getDrawable();
}
