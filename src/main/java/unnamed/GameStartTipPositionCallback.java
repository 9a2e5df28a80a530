package unnamed;

import android.graphics.RectF;

/**
 * Puts the tip right above the start button, aligned to its left edge.
 */
public class GameStartTipPositionCallback implements PopupPositioner.PositionCallback {
    public final GuideHelper owner;

    public GameStartTipPositionCallback(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void calculatePosition(float rightMargin, float bottomMargin, RectF rectF, PopupPositioner.PositionResult result) {
        result.bottomMargin = bottomMargin + rectF.height();
        result.leftMargin = rectF.left;
    }
}
