/*
 * Places a guide popup 17 dp above the top of the allowed area and 10 dp left of the anchor x,
 * converting dp to pixels with the guide's activity.
 */
package unnamed;

import android.graphics.RectF;

public class PopupPositionListener implements PopupPositioner.PositionCallback {
    public final GuideHelper guideHelper;

    public PopupPositionListener(GuideHelper guideHelper) {
        this.guideHelper = guideHelper;
    }

    @Override
    public void calculatePosition(float x, float y, RectF allowed, PopupPositioner.PositionResult result) {
        result.topMargin = allowed.top - UiUtils.dpToPx(GuideHelper.activityOf(guideHelper), 17);
        result.leftMargin = x - UiUtils.dpToPx(GuideHelper.activityOf(guideHelper), 10);
    }
}
