/*
 * Supplies the vertical axis to the shared over-scroll logic: touch position from screen y, offset
 * as the view's translationY.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Bounce over-scroll along the vertical axis (the view moves by translationY).
 */
public class VerticalOverScrollDecorator extends OverScrollDecoratorBase {

    public VerticalOverScrollDecorator(ScrollEdgeHelper edgeHelper) {
        super(edgeHelper, DEFAULT_TOUCH_DRAG_RATIO_FWD, DEFAULT_TOUCH_DRAG_RATIO_BCK);
    }

    @Override
    protected float touchPos(MotionEvent event) {
        // Raw y is in screen coordinates, so it does not change as the view itself is translated.
        return event.getRawY();
    }

    @Override
    protected float getOffset(View view) {
        return view.getTranslationY();
    }

    @Override
    protected void setOffset(View view, float offset) {
        view.setTranslationY(offset);
    }
}
