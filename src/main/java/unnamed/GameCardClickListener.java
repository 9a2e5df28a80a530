package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

public class GameCardClickListener implements View.OnClickListener {
    public final SearchOtherGameAdapter.CardAdapter holder;
    public final GameInfo gameInfo;

    public GameCardClickListener(SearchOtherGameAdapter.CardAdapter holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a FragmentActivity; otherwise this cast throws
        // ClassCastException.
        DownloadHelper.handleGameClick((FragmentActivity) holder.outer.context, gameInfo);
    }
}
