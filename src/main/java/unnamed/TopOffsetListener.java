/*
 * Places a guide popup by setting its top margin to the anchor rectangle's top plus 55 dp,
 * converted to pixels with the guide helper's activity.
 */
package unnamed;

import android.graphics.RectF;

public class TopOffsetListener implements PopupPositioner.PositionCallback {

    public final GuideHelper owner;

    public TopOffsetListener(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void calculatePosition(float popWidth, float popHeight, RectF rectF,
                                PopupPositioner.PositionResult result) {
        // For example, an anchor top of 200 px on a density of 2 gives a top margin of 310 px; the
        // popup's size and the result's other fields are left untouched.
        result.topMargin = rectF.top + UiUtils.dipToPx(GuideHelper.activityOf(this.owner), 55.0f);
    }
}
