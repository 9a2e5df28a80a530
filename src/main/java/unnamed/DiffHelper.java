package unnamed;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

public class DiffHelper {

    /**
     * Computes the difference between the callback's lists and applies it to the adapter.
     */
    public static void dispatchUpdates(DiffUtil.Callback callback, RecyclerView.Adapter<?> adapter) {
        if (adapter == null) {
            return;
        }
        DiffUtil.calculateDiff(callback, true).dispatchUpdatesTo(adapter);
    }
}
