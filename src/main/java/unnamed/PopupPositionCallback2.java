package unnamed;

import android.graphics.RectF;

public class PopupPositionCallback2 implements PopupPositioner.PositionCallback {

    public final GuideHelper popup;

    public PopupPositionCallback2(GuideHelper popup) {
        this.popup = popup;
    }

    @Override
    public void computePosition(float centerX, float centerY, RectF rectF, PopupPositioner.PositionResult positionResult) {
        // Places the popup 17dp above the target's top edge and its left edge 20dp left of the
        // centre, converted with the activity's density.
        positionResult.top = rectF.top - UiUtils.dipToPx(GuideHelper.getActivity(popup), 17);
        positionResult.left = centerX - UiUtils.dipToPx(GuideHelper.getActivity(popup), 20);
    }
}
