/*
 * Page transformer that shrinks and fades pages as they move off centre, and hides a page
 * completely once it is outside. The scale is max(minScale, f + 1) on the left and max(minScale, 1
 * - f) on the right, so it never drops below 0.85. Alpha rises linearly from 0.65 at minimum scale
 * to 1 at full scale.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class DepthPageTransformer extends PagerTransition {
    public float minScale;
    public float minAlpha;

    public DepthPageTransformer() {
        this.minScale = 0.85f;
        this.minAlpha = 0.65f;
    }

    @Override
    public void transformOutside(View view, float f) {
        ViewCompat.setAlpha(view, 0.0f);
    }

    @Override
    public void transformLeft(View view, float f) {
        float max = Math.max(this.minScale, f + 1.0f);
        float width = view.getWidth();
        float height = view.getHeight();
        float f2 = 1.0f - max;
        // Example: f = -0.1 gives scale 0.9; width 1000 and height 800 give 1000*0.1/2 - 800*0.1/4
        // = 50 - 20 = 30 px, and alpha is 0.65 + (0.05/0.15)*0.35 ≈ 0.77.
        ViewCompat.setTranslationX(view, ((width * f2) / 2.0f) - ((f2 * height) / 2.0f / 2.0f));
        ViewCompat.setScaleX(view, max);
        ViewCompat.setScaleY(view, max);
        float f3 = this.minAlpha;
        float f4 = this.minScale;
        ViewCompat.setAlpha(view, f3 + (((max - f4) / (1.0f - f4)) * (1.0f - f3)));
    }

    @Override
    public void transformRight(View view, float f) {
        float max = Math.max(this.minScale, 1.0f - f);
        float width = view.getWidth();
        float height = view.getHeight();
        float f2 = 1.0f - max;
        // Mirrors the left side: the same numbers give -30 px here.
        ViewCompat.setTranslationX(view, (((-width) * f2) / 2.0f) + ((f2 * height) / 2.0f / 2.0f));
        ViewCompat.setScaleX(view, max);
        ViewCompat.setScaleY(view, max);
        float f3 = this.minAlpha;
        float f4 = this.minScale;
        ViewCompat.setAlpha(view, f3 + (((max - f4) / (1.0f - f4)) * (1.0f - f3)));
    }
}
