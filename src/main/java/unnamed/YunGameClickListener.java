package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

/**
 * Cloud-game button of a game card row: starts the game (DownloadHelper decides cloud or local).
 */
public class YunGameClickListener implements View.OnClickListener {
    public final GameListAdapter2 adapter;
    public final GameInfo gameInfo;

    public YunGameClickListener(GameListAdapter2 adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a FragmentActivity, or the cast throws.
        DownloadHelper.start((FragmentActivity) GameListAdapter2.contextOf(adapter), gameInfo);
    }
}
