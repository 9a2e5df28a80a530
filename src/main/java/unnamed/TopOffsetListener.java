package unnamed;

import android.graphics.RectF;

public class TopOffsetListener implements GuideHighlight.PositionCallback {

    public final GuideHelper owner;

    public TopOffsetListener(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void computePosition(float popWidth, float popHeight, RectF rectF,
                                GuideHighlight.PositionResult result) {
        // Sets only y, 55 dp below the highlighted rect's top; x is not set here.
        result.y = rectF.top + UiUtils.dipToPx(GuideHelper.getActivity(this.owner), 55.0f);
    }
}
