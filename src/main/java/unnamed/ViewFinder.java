package unnamed;

import android.support.annotation.IdRes;
import android.view.View;

/**
 * T is inferred at the call site without a check, so a wrong id or type fails with
 * ClassCastException there.
 */
public interface ViewFinder {
  /**
   * Finds and returns a {@link android.view.View} by its given id.
   *
   * @param id id of the view.
   * @param <T> The view class of the given id.
   */
  <T extends View> T getView(@IdRes int id);
}
