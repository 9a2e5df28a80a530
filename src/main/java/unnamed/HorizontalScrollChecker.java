/*
 * Reports whether a HorizontalScrollView has reached either horizontal edge by asking the view
 * whether it can scroll any further.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

public class HorizontalScrollChecker implements ScrollEdgeHelper {
    public final HorizontalScrollView scrollView;

    public HorizontalScrollChecker(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean isScrolledToEnd() {
        // Direction 1 tests scrolling toward the right, so this is true when no further content
        // remains on that side.
        return !scrollView.canScrollHorizontally(1);
    }

    @Override
    public boolean isScrolledToStart() {
        // Direction -1 tests scrolling toward the left, so this is true when the view is at the
        // start.
        return !scrollView.canScrollHorizontally(-1);
    }

    @Override
    public View getView() {
        return scrollView;
    }
}
