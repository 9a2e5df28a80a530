/*
 * Page transition that tilts pages about their bottom-center point by maxRotation degrees times
 * their position, so position -0.5 with the default 15 gives -7.5 degrees. Left and right pages
 * use the same formula, while transformOutside sets the same pivot with zero rotation.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class RotationPageTransformer extends PagerTransition {
    public float maxRotation;

    public RotationPageTransformer() {
        maxRotation = 15.0f;
    }

    @Override
    public void transformOutside(View page, float position) {
        ViewCompat.setPivotX(page, page.getMeasuredWidth() * 0.5F);
        ViewCompat.setPivotY(page, (float)page.getMeasuredHeight());
        ViewCompat.setRotation(page, 0.0F);
    }

    @Override
    public void transformLeft(View page, float position) {
        float rotation = (float) (this.maxRotation * position);
        ViewCompat.setPivotX(page, page.getMeasuredWidth() * 0.5f);
        ViewCompat.setPivotY(page, (float) page.getMeasuredHeight());
        ViewCompat.setRotation(page, rotation);
    }

    @Override
    public void transformRight(View page, float position) {
        transformLeft(page, position);
    }
}
