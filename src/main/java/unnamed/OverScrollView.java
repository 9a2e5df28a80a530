package unnamed;

import android.view.View;

/**
 * A view decorated with an over-scroll (bounce) effect. States: 0 idle, 1 dragged past the start,
 * 2 dragged past the end, 3 bouncing back.
 */
public interface OverScrollView {
    int STATE_IDLE = 0;
    int STATE_DRAG_START_SIDE = 1;
    int STATE_DRAG_END_SIDE = 2;
    int STATE_BOUNCE_BACK = 3;

    View getView();

    int getCurrentState();

    void setOverScrollListener(OverScrollListener listener);

    void setOverScrollUpdateListener(OverScrollUpdateListener listener);

    void detach();
}
