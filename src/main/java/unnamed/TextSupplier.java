/*
 * Supplies a text value on demand; implementations may return null.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface TextSupplier {
  @Nullable
  String getText();
}
