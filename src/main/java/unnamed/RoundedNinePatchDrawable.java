/*
 * Draws a nine-patch drawable clipped to a rounded path when rounding applies, and draws it
 * unchanged otherwise.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;

public class RoundedNinePatchDrawable extends RoundedDrawable {
    public RoundedNinePatchDrawable(NinePatchDrawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!shouldRound()) {
            super.draw(canvas);
            return;
        }

        updateTransform();
        updatePath();
        // Saving and restoring to this count keeps the clip from affecting anything drawn later on
        // the same canvas.
        int saveCount = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
