/*
 * Draws four dots around the center of the bounds, each fading and turning in on a 2400 ms linear
 * cycle, started 300 ms apart. onBoundsChange gives every dot the same corner box with its pivot
 * near the center, and draw2 turns the canvas so each dot lands in a different quadrant.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.view.animation.LinearInterpolator;

public class DotSpinnerDrawable extends ProgressDrawable {
    // When set, the dots are laid out inside the square inscribed in the bounds' circle.
    public boolean inscribed = false;

    @Override
    public void draw2(Canvas canvas) {
        Rect bounds = inscribe(getBounds());
        int cc = getDotCount();
        for (int i = 0; i < cc; i++) {
            int saveCount = canvas.save();
            // Dots 0 to 3 are turned 45, 135, 225 and 315 degrees; save and restore keep one dot's
            // rotation from adding to the next.
            canvas.rotate((float) ((i * 90) + 45), (float) bounds.centerX(), (float) bounds.centerY());
            getDot(i).draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect bounds2 = inscribe(bounds);
        int diam = Math.min(bounds2.width(), bounds2.height());
        if (inscribed) {
            // Side of the square that fits inside a circle of diameter diam: for 100, 10000 / 2 =
            // 5000 and the square root truncates to 70, leaving insets of 15 on each side.
            diam = (int) Math.sqrt((double) ((diam * diam) / 2));
            int horizontalInset = (bounds2.width() - diam) / 2;
            int verticalInset = (bounds2.height() - diam) / 2;
            bounds2 = new Rect(bounds2.left + horizontalInset, bounds2.top + verticalInset, bounds2.right - horizontalInset, bounds2.bottom - verticalInset);
        }
        // The extra pixel puts the dot's bottom-right corner, which becomes its pivot, just past
        // the center.
        int halfDiam = (diam / 2) + 1;
        int cx = bounds2.left + halfDiam;
        int cy = bounds2.top + halfDiam;
        int cc = getDotCount();
        for (int i = 0; i < cc; i++) {
            Dot dot = getDot(i);
            dot.setBounds(bounds2.left, bounds2.top, cx, cy);
            dot.setPivotX((float) dot.getBounds().right);
            dot.setPivotY((float) dot.getBounds().bottom);
        }
    }

    private class DotFadeAnimation extends AnimatedDot {
        @Override
        public ValueAnimator createAnimator() {
            // Alpha rises from 0 to 255 between 10% and 25% while the first rotation goes from
            // -180 to 0, holds until 75%, then fades out by 90% as the second rotation goes to
            // 180.
            float[] fractions = {0.0f, 0.1f, 0.25f, 0.75f, 0.9f, 1.0f};
            KeyframeBuilder builder = new KeyframeBuilder(this);
            builder.addAlpha(fractions, new Integer[]{0, 0, 255, 255, 0, 0});
            builder.addRotation(fractions, new Integer[]{-180, -180, 0, 0, 0, 0});
            builder.addSecondRotation(fractions, new Integer[]{0, 0, 0, 0, 180, 180});
            builder.setDuration(2400L);
            builder.setInterpolator(new LinearInterpolator());
            return builder.build();
        }

        /**
         * Starts hidden at -180 degrees, matching the first keyframe before the animation runs.
         */
        public DotFadeAnimation() {
            setAlpha(0);
            setInitialRotation(-180);
        }
    }

    @Override
    public Dot[] createChildren() {
        DotFadeAnimation[] children = new DotFadeAnimation[4];
        for (int i = 0; i < children.length; i++) {
            children[i] = new DotFadeAnimation();
            // On API 24 and up the delays are 0, 300, 600 and 900 ms; older releases shift the
            // same steps by -1200, giving -1200, -900, -600 and -300.
            if (Build.VERSION.SDK_INT >= 24) {
                children[i].setDelay(i * 300);
            } else {
                children[i].setDelay((i * 300) - 1200);
            }
        }
        return children;
    }
}
