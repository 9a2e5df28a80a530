/*
 * Animates pager pages as a stack: a page moving off holds its place by countering the slide,
 * shrinks around its centre, and turns invisible near the end of its range.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class StackPageTransformer extends PagerTransition {
    @Override
    public void transformLeft(View page, float position) {
//        布局移动
        ViewCompat.setTranslationX(page, -page.getWidth() * position);
        ViewCompat.setPivotX(page, 0.5f * page.getWidth());
        ViewCompat.setPivotY(page, 0.5f * page.getHeight());
        // Scale follows position, so at -0.5 the page is drawn at half size and shifted right by
        // half its width.
        ViewCompat.setScaleX(page, 1 + position);
        ViewCompat.setScaleY(page, 1 + position);
        if (position < -0.95f) {
            ViewCompat.setAlpha(page, 0f);
        } else {
            ViewCompat.setAlpha(page, 1f);
        }

    }

    @Override
    public void transformRight(View page, float position) {

        ViewCompat.setTranslationX(page, -page.getWidth() * position);
        ViewCompat.setPivotX(page, 0.5f * page.getWidth());
        ViewCompat.setPivotY(page, 0.5f * page.getHeight());
        // At 0.3 the scale is 0.7 and the page is shifted left by 0.3 of its width.
        ViewCompat.setScaleX(page, 1 - position);
        ViewCompat.setScaleY(page, 1 - position);
        if (position > 0.95f) {
            ViewCompat.setAlpha(page, 0f);
        } else {
            ViewCompat.setAlpha(page, 1f);
        }
    }

    @Override
    public void transformOutside(View page, float position) {

    }
}
