/*
 * Forwards a long press to the listener registered on the owning GameListAdapter2, passing the
 * GameInfo given at creation. With none registered it returns false, so the press is not consumed.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;

public class GameLongClickListener implements View.OnLongClickListener {
    public final GameListAdapter2 owner;

    public final GameInfo info;

    public GameLongClickListener(GameListAdapter2 adapter, GameInfo info) {
        this.owner = adapter;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View v) {
        if (GameListAdapter2.longClickListenerOf(owner) != null) {
            return GameListAdapter2.longClickListenerOf(owner).onLongClick(v, info);
        }
        return false;
    }
}
