/*
 * Places the guide popup 17 dp above the target rectangle's top and 20 dp left of the given center
 * x. Both offsets are converted to pixels with the popup's activity.
 */
package unnamed;

import android.graphics.RectF;

public class PopupPositionCallback2 implements PopupPositioner.PositionCallback {

    public final GuideHelper popup;

    public PopupPositionCallback2(GuideHelper popup) {
        this.popup = popup;
    }

    @Override
    public void calculatePosition(float centerX, float centerY, RectF rectF, PopupPositioner.PositionResult positionResult) {
        positionResult.topMargin = rectF.top - UiUtils.dipToPx(GuideHelper.activityOf(popup), 17);
        positionResult.leftMargin = centerX - UiUtils.dipToPx(GuideHelper.activityOf(popup), 20);
    }
}
