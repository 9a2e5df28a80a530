/*
 * Base for ViewPager page transformers. The factory maps each TransitionEffect to a concrete
 * transformer, and transformPage splits the position range so that subclasses handle the left
 * page, the right page and off-screen pages separately.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class PagerTransition implements ViewPager.PageTransformer {
    public static PagerTransition create(TransitionEffect transformer) {
        // Default and any unlisted effect both give the no-op transformer.
        switch (transformer) {
            case Default:
                return new NoOpPageTransformer();
            case Accordion:
                return new ZoomPageTransformer();
            case Alpha:
                return new AlphaPageTransformer();
            case Fade:
                return new FadePageTransformer();
            case Flip:
                return new FlipPageTransformer();
            case Cube:
                return new CubePageTransformer();
            case Rotate:
                return new RotationPageTransformer();
            case ZoomCenter:
                return new StackPageTransformer();
            case ZoomFade:
                return new ScaleFadeTransformer();
            case ZoomStack:
                return new ZoomStackPageTransformer();
            case Stack:
                return new StackedPageTransformer();
            case Depth:
                return new AlphaPageTransformer2();
            case Zoom:
                return new DepthPageTransformer();
            default:
                return new NoOpPageTransformer();
        }
    }

    /**
     * Called for positions from -1 to 0 inclusive.
     */
    public abstract void transformLeft(View page, float position);

    /**
     * Called for positions below -1 or above 1.
     */
    public abstract void transformOutside(View page, float position);

    /**
     * Called for positions above 0 up to and including 1.
     */
    public abstract void transformRight(View page, float position);

    @Override
    public void transformPage(View view, float position) {
        // Position is relative to the centred page, with -1 one page to the left and 1 one page to
        // the right. Examples: -1.5 and 2 go to transformOutside, -0.3 and 0 go to transformLeft,
        // and 0.4 and exactly 1 go to transformRight.
        if (position < -1.0F) {
            this.transformOutside(view, position);
        } else if (position <= 0.0F) {
            this.transformLeft(view, position);
        } else if (position <= 1.0F) {
            this.transformRight(view, position);
        } else {
            this.transformOutside(view, position);
        }

    }
}
