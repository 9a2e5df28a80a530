/*
 * Scales pages horizontally around an edge pivot as they move, while pages handled by
 * transformOutside are left untouched.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ZoomPageTransformer extends PagerTransition {

    @Override
    public void transformLeft(View page, float position) {
        ViewCompat.setPivotX(page, page.getWidth());
        // Pivots on the right edge; a position of -0.25 gives scaleX 0.75, shrinking the page
        // toward that edge.
        ViewCompat.setScaleX(page, 1.0f + position);
    }

    @Override
    public void transformRight(View page, float position) {
        ViewCompat.setPivotX(page, 0.0f);
        // Pivots on the left edge; a position of 0.25 gives scaleX 0.75, and alpha is reset to
        // fully opaque.
        ViewCompat.setScaleX(page, 1.0f - position);
        ViewCompat.setAlpha(page, 1.0f);
    }

    @Override
    public void transformOutside(View page, float position) {
    }
}
