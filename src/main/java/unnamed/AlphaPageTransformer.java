/*
 * Fades pager pages by position: pages past the neighbours get alpha 0, and a neighbour's alpha
 * runs linearly from minAlpha at position -1 or 1 up to 1 when centred.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class AlphaPageTransformer extends PagerTransition {

    public float minAlpha = 0.4f;


    @Override
    public void transformOutside(View itemView, float pagerPosition) {
        ViewCompat.setAlpha(itemView, 0);
    }

    @Override
    public void transformLeft(View itemView, float pagerPosition) {
        // Example: position -0.5 gives 0.4 + 0.6 × 0.5 = 0.7.
        ViewCompat.setAlpha(itemView, minAlpha+(1-minAlpha)*(pagerPosition+1));
    }

    @Override
    public void transformRight(View itemView, float pagerPosition) {
        ViewCompat.setAlpha(itemView, minAlpha+(1-minAlpha)*(1-pagerPosition));
    }

}
