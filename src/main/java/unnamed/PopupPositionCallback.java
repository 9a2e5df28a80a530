/*
 * Places the guide popup relative to its anchor rectangle, using fixed offsets converted from dp
 * to pixels on the guide's activity.
 */
package unnamed;

import android.graphics.RectF;

public class PopupPositionCallback implements PopupPositioner.PositionCallback {
    public final GuideHelper owner;

    public PopupPositionCallback(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void calculatePosition(float contentWidth, float contentHeight, RectF viewPort, PopupPositioner.PositionResult result) {
        // The popup sits 12 dp above and 24 dp left of the viewport's top-left corner. For
        // example, at 3x density a viewport at (100, 200) gives margins top 164 and left 28. The
        // content size is not used.
        result.topMargin = viewPort.top - UiUtils.dipToPx(GuideHelper.activityOf(owner), 12);
        result.leftMargin = viewPort.left - UiUtils.dipToPx(GuideHelper.activityOf(owner), 24);
    }
}
