package unnamed;

import android.view.View;

/**
 * Tells an over-scroll decorator whether its view is scrolled to its very start or end.
 */
public interface ScrollEdgeHelper {
    View getView();

    boolean isAtStart();

    boolean isAtEnd();
}
