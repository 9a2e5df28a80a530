package unnamed;

import android.graphics.RectF;

/**
 * Puts the tip right under the discount area, aligned to its left edge.
 */
public class DiscountTipPositionCallback implements PopupPositioner.PositionCallback {
    public final GuideHelper owner;

    public DiscountTipPositionCallback(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void calculatePosition(float rightMargin, float bottomMargin, RectF rectF, PopupPositioner.PositionResult result) {
        result.topMargin = rectF.bottom;
        result.leftMargin = rectF.left;
    }
}
