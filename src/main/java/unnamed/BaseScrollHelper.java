package unnamed;

import android.view.View;

/**
 * Tells ScrollWatcher where a scrolling view stands: at its top, or at its bottom (where a pull
 * may stretch it further).
 */
public abstract class BaseScrollHelper {
    public final View view;

    public BaseScrollHelper(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public boolean isAtStart() {
        return !view.canScrollVertically(-1);
    }

    /**
     * Whether the view may be pulled up past its bottom end.
     */
    public boolean canScroll() {
        return !view.canScrollVertically(1);
    }
}
