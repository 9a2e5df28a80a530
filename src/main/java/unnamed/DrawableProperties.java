/*
 * Each setter only records a value. applyTo later pushes just the recorded values onto a drawable
 * and leaves unset ones untouched.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Stores properties on behalf of a {@link Drawable} to be applied at a later date.
 */
public class DrawableProperties {
  /**
   * -1 means unset. An alpha from the caller is stored and applied without any range check.
   */
  public int alpha = -1;
  /**
   * Kept as a separate flag because null is a valid filter to apply, and applying it clears the
   * drawable's filter.
   */
  public boolean hasColorFilter = false;
  public ColorFilter colorFilter = null;
  /**
   * Uses three states: -1 for unset, 0 for false and 1 for true. filterBitmap uses the same
   * encoding.
   */
  public int dither = -1;
  public int filterBitmap = -1;

  public void setAlpha(int alpha) {
    this.alpha = alpha;
  }

  public void setFilterBitmap(boolean filterBitmap) {
    this.filterBitmap = filterBitmap ? 1 : 0;
  }

  public void setColorFilter(ColorFilter colorFilter) {
    this.colorFilter = colorFilter;
    hasColorFilter = true;
  }

  public void setDither(boolean dither) {
    this.dither = dither ? 1 : 0;
  }

  @SuppressLint("Range")
  public void applyTo(Drawable drawable) {
    // A null drawable is ignored, and the stored values remain for a later call.
    if (drawable == null) {
      return;
    }
    if (alpha != -1) {
      drawable.setAlpha(alpha);
    }
    if (hasColorFilter) {
      drawable.setColorFilter(colorFilter);
    }
    if (dither != -1) {
      drawable.setDither(dither != 0);
    }
    if (filterBitmap != -1) {
      drawable.setFilterBitmap(filterBitmap != 0);
    }
  }
}
