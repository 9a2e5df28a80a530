/*
 * Click handler bound to one search-result GameInfo: on click it takes the context of the
 * enclosing GameSearchAdapter and starts DownloadHelper for that game.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

public class GameInfoClickListener implements View.OnClickListener {

    public final GameInfo info;
    public final GameSearchAdapter.GameSearchCardAdapter parent;

    public GameInfoClickListener(GameSearchAdapter.GameSearchCardAdapter parent, GameInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the adapter's context to be a FragmentActivity; any other context type
        // throws ClassCastException here.
        FragmentActivity activity = (FragmentActivity) GameSearchAdapter.getContext(parent.outer);
        DownloadHelper.start(activity, info);
    }
}
