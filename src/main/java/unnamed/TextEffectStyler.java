package unnamed;

import android.graphics.RectF;

public class TextEffectStyler implements Highlighter.PositionCallback {
    public final GuideHelper helper;

    public TextEffectStyler(GuideHelper helper) {
        this.helper = helper;
    }

    @Override
    public void position(float anchorWidth, float anchorHeight, RectF targetBounds, Highlighter.PositionResult result) {
        // The offset is always 2 dp in pixels, e.g. 6 px at density 3; the position inputs are
        // ignored.
        result.offset = UiUtils.dipToPx(GuideHelper.getActivity(this.helper), 2.0f);
    }
}
