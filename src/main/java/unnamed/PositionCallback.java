/*
 * Places a guide popup 35 dp below the top edge of its target. For example, with a target top of
 * 100 px at a density of 2, the top margin is 100 + 70 = 170 px.
 */
package unnamed;

import android.graphics.RectF;

public class PositionCallback implements PopupPositioner.PositionCallback {
    public final GuideHelper guideHelper;

    public PositionCallback(GuideHelper guideHelper) {
        this.guideHelper = guideHelper;
    }

    @Override
    public void calculatePosition(float x, float y, RectF targetRect, PopupPositioner.PositionResult result) {
        float top = targetRect.top;
        result.topMargin = top + UiUtils.dipToPx(GuideHelper.activityOf(guideHelper), 35);
    }
}
