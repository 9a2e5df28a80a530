/*
 * Supplies the popup position callback for a guide; it sets only the result's top margin, and
 * ignores the anchor coordinates.
 */
package unnamed;

import android.graphics.RectF;

/**
 * 将提示定位在目标区域上边缘上方 90dp 处
 */
public class FloatBallPositioner implements PopupPositioner.PositionCallback {
    public final GuideHelper host;

    public FloatBallPositioner(GuideHelper host) {
        this.host = host;
    }

    @Override
    public void calculatePosition(float anchorX, float anchorY, RectF targetBound, PopupPositioner.PositionResult result) {
        // If 90dp is 270px on a screen, a target whose top is 800px gives a top margin of 530px.
        result.topMargin = targetBound.top - UiUtils.dipToPx(GuideHelper.activityOf(host), 90f);
    }
}
