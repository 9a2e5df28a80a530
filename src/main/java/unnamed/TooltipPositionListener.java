/*
 * Places a guide tooltip 11 dp above the anchor's y position; x and rect are not read.
 */
package unnamed;

import android.graphics.RectF;

public class TooltipPositionListener implements PopupPositioner.PositionCallback {
    public final GuideHelper owner;

    public TooltipPositionListener(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void calculatePosition(float x, float y, RectF rect, PopupPositioner.PositionResult result) {
        // For example, with y at 300 px on a screen where 11 dp is 22 px, topMargin becomes 278
        // px.
        result.topMargin = y - UiUtils.dipToPx(GuideHelper.activityOf(owner), 11.0F);
    }
}
