/*
 * Pager transition that shrinks and fades pages on either side of the current one.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 缩放渐变过渡动画
 */
public class ScaleFadeTransformer extends PagerTransition {
    @Override
    public void transformLeft(View page, float position) {
        // Shifts the page by -width*position about its center. For example, position -0.25 gives
        // scale and alpha 0.75.
        ViewCompat.setTranslationX(page, page.getWidth() * (-(position)));
        ViewCompat.setPivotX(page, 0.5f * page.getWidth());
        ViewCompat.setPivotY(page, 0.5f * page.getHeight());
        ViewCompat.setScaleX(page, 1 + position);
        ViewCompat.setScaleY(page, 1 + position);
        ViewCompat.setAlpha(page, 1 + position);
    }

    @Override
    public void transformRight(View page, float position) {
        // Mirrors the left case: position 0.25 also gives 0.75, and one page away reaches 0.
        ViewCompat.setTranslationX(page, page.getWidth() * (-(position)));
        ViewCompat.setPivotX(page, 0.5f * page.getWidth());
        ViewCompat.setPivotY(page, 0.5f * page.getHeight());
        ViewCompat.setScaleX(page, 1 - position);
        ViewCompat.setScaleY(page, 1 - position);
        ViewCompat.setAlpha(page, 1 - position);
    }

    @Override
    public void transformOutside(View page, float position) {
    }
}
