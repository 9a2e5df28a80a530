package unnamed;

import android.graphics.RectF;

/**
 * Puts the tip right under the title bar's right button, aligned to its right edge.
 */
public class TitleRightPositionCallback implements PopupPositioner.PositionCallback {
    public final GuideHelper owner;

    public TitleRightPositionCallback(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void calculatePosition(float rightMargin, float bottomMargin, RectF rectF, PopupPositioner.PositionResult result) {
        result.topMargin = rectF.bottom;
        result.rightMargin = rightMargin;
    }
}
