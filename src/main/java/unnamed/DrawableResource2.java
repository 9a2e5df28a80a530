/*
 * Wraps a non-null Android Drawable as a decoded resource, estimating its size from the intrinsic
 * dimensions; recycle does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class DrawableResource2 extends DrawableResource<Drawable> {
  public DrawableResource2(Drawable drawable) {
    super(drawable);
  }

  @Nullable
  public static DecodedResource<Drawable> wrap(@Nullable Drawable drawable) {
    // A null drawable yields null instead of a wrapper.
    if (drawable != null) {
      return new DrawableResource2(drawable);
    } else {
      return null;
    }
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    // Assumes four bytes per pixel, so a 10x20 drawable reports 800. A drawable with no intrinsic
    // size reports -1 for that side, so the product can be negative, and max then lifts the result
    // to 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
