/*
 * Draws a stroked circle centred in the drawable's bounds, sized to fit the shorter side.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleDrawable extends BaseIndicator
{

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (getDrawBounds() != null) {
            paint.setStyle(Paint.Style.STROKE);
            // The radius is half the shorter side, and the stroke is radius/12 in integer
            // division: 100x60 bounds give r 30 and stroke 2.
            int r = Math.min(getDrawBounds().width(), getDrawBounds().height()) / 2;
            paint.setStrokeWidth(r / 12);
            canvas.drawCircle(getDrawBounds().centerX(), getDrawBounds().centerY(), r, paint);
        }
    }
}
