/*
 * Position callback that ignores the anchor size and target bounds and only sets the result's top
 * margin to 2 dp, converted to pixels with the helper's activity.
 */
package unnamed;

import android.graphics.RectF;

public class TextEffectStyler implements PopupPositioner.PositionCallback {
    public final GuideHelper helper;

    public TextEffectStyler(GuideHelper helper) {
        this.helper = helper;
    }

    @Override
    public void calculatePosition(float anchorWidth, float anchorHeight, RectF targetBounds, PopupPositioner.PositionResult result) {
        result.topMargin = UiUtils.dipToPx(GuideHelper.activityOf(this.helper), 2.0f);
    }
}
