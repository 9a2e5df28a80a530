/*
 * Turns gestures on a FloatView into calls on its flow listener. A double tap reports onOtherClick
 * and a confirmed single tap reports onMenuClick, each with the view's root layout.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenrelor.syb.client.h5g.FloatView;

public class FloatViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FloatView view;

    public FloatViewGestureListener(FloatView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // With no listener set, the tap is ignored. The superclass result, false by default, is
        // returned either way.
        if (FloatView.getFlowListener(this.view) != null) {
            FloatView.getFlowListener(this.view).onOtherClick(FloatView.getRootLayout(this.view));
        }

        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return super.onDoubleTapEvent(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (FloatView.getFlowListener(this.view) != null) {
            FloatView.getFlowListener(this.view).onMenuClick(FloatView.getRootLayout(this.view));
        }

        return super.onSingleTapConfirmed(e);
    }
}
