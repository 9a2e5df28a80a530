/*
 * On click, starts downloading the given game, using the home adapter's context as the activity.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

public class GameDetailClickListener2 implements View.OnClickListener {
    public final HomeListAdapter adapter;
    public final GameInfo info;

    public GameDetailClickListener2(HomeListAdapter adapter, GameInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The cast needs the adapter's context to be a FragmentActivity; any other context type
        // throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) HomeListAdapter.contextOf(this.adapter);
        DownloadHelper.download(activity, this.info);
    }
}
