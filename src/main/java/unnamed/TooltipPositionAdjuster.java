/*
 * Places a guide tooltip by setting its top margin 68 dp above the anchor's vertical center,
 * converted to pixels through the guide's activity; the anchor rect and x position are unused.
 */
package unnamed;

import android.graphics.RectF;

public class TooltipPositionAdjuster implements PopupPositioner.PositionCallback {
    public final GuideHelper owner;

    public TooltipPositionAdjuster(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void calculatePosition(float anchorCenterX, float anchorCenterY, RectF anchorRect, PopupPositioner.PositionResult result) {
        float extraYOffset = UiUtils.dipToPx(GuideHelper.activityOf(owner), 68.0F);
        result.topMargin = anchorCenterY - extraYOffset;
    }
}
