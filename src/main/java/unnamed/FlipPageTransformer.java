/*
 * Makes a pager page turn like a card: the pager calls transformLeft or transformRight with an
 * offset, and the page is shifted by minus its width times that offset and rotated about Y by 180
 * times that offset. Each side hides the page past half an offset, where it would be more than 90
 * degrees round. transformOutside leaves pages untouched.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class FlipPageTransformer extends PagerTransition {

    @Override
    public void transformLeft(View page, float offset) {
        ViewCompat.setTranslationX(page, -page.getWidth() * offset);
        ViewCompat.setRotationY(page, 180 * offset);
        // Example: offset -0.25 shifts the page a quarter width right and turns it -45 degrees,
        // still visible; at -0.5 it is at -90 degrees, edge-on, and from there on it is hidden so
        // its mirrored back never shows.
        if (offset > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void transformRight(View page, float offset) {
        ViewCompat.setTranslationX(page, -page.getWidth() * offset);
        ViewCompat.setRotationY(page, 180 * offset);
        // Same half-turn cut-off as transformLeft, but for positive offsets.
        if (offset < 0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void transformOutside(View page, float offset) {

    }

}
