/*
 * Adapts a view long-click to the owning HomeListAdapter's listener, passing along the GameInfo
 * captured at construction.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;

public class GameLongClickListener2 implements View.OnLongClickListener {
    public final GameInfo info;

    public final HomeListAdapter owner;

    public GameLongClickListener2(final HomeListAdapter owner, final GameInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override public boolean onLongClick(final View v) {
        // Returns false (the event is not consumed) when the adapter has no long-click listener;
        // otherwise it returns whatever that listener returns.
        return HomeListAdapter.getLongClickListener(owner) != null && HomeListAdapter.getLongClickListener(owner)
                .onLongClick(v, info);
    }
}
