/*
 * Page transformer that fades pages and moves them vertically rather than horizontally.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FadeSlideTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        float alpha = 0;
        // Alpha peaks at position 0 and falls linearly, so 0.5 or -0.5 gives 0.5, and pages beyond
        // one width away get 0.
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }

        view.setAlpha(alpha);
        // Cancels the pager's horizontal offset so the vertical translation alone moves the page.
        view.setTranslationX(view.getWidth() * -position);
        float yPosition = position * view.getHeight();
        view.setTranslationY(yPosition);
    }
}
