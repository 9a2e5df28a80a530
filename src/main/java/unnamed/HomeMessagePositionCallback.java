package unnamed;

import android.graphics.RectF;

/**
 * The discount guide's fallback on the message icon: placed like the discount tip (68dp above the given y).
 */
public class HomeMessagePositionCallback implements PopupPositioner.PositionCallback {
    public final GuideHelper owner;

    public HomeMessagePositionCallback(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void calculatePosition(float rightMargin, float bottomMargin, RectF rectF, PopupPositioner.PositionResult result) {
        result.topMargin = bottomMargin - UiUtils.dipToPx(GuideHelper.activityOf(owner), 68.0F);
    }
}
