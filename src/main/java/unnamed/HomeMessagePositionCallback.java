package unnamed;

import android.graphics.RectF;

/**
 * The discount guide's fallback on the home tab: the tip stands just above the tab.
 */
public class HomeMessagePositionCallback implements PopupPositioner.PositionCallback {
    public final GuideHelper owner;

    public HomeMessagePositionCallback(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void calculatePosition(float rightMargin, float bottomMargin, RectF rectF, PopupPositioner.PositionResult result) {
        result.bottomMargin = bottomMargin + rectF.height();
    }
}
