/*
 * Measures a non-null item and returns a size of zero or more.
 */
package unnamed;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

public abstract interface ItemMeasurer<T>
{
  @IntRange(from=0L)
  public abstract int measure(@NonNull T item);
}
