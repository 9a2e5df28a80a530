/*
 * Each offset is stored on the activity and forwarded to it before the state is worked out; the
 * state comes from comparing the offset with the bar's total scroll range, and only a change of
 * state calls onAppBarStateChanged.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;

/**
 * Follows the collapsing app bar of a CoordinatorToolbarActivity: every offset is passed on, and
 * a change of state (0 expanded, 1 collapsed, 2 between) is reported once.
 */
public class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public static final int EXPANDED = 0;
    public static final int COLLAPSED = 1;
    public static final int IDLE = 2;

    public final CoordinatorToolbarActivity activity;
    /**
     * Starts at -1, which matches no state, so the first offset always reports a state.
     */
    public int state = -1;

    public OffsetChangedListener(CoordinatorToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        activity.scrollOffset = verticalOffset;
        activity.onOffsetChanged(appBarLayout, verticalOffset);
        int newState;
        if (verticalOffset == 0) {
            newState = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = COLLAPSED;
        } else {
            newState = IDLE;
        }
        if (newState != state) {
            state = newState;
            activity.onAppBarStateChanged(appBarLayout, newState, verticalOffset);
        }
    }
}
