package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

/**
 * The button of an attention (booking) game card in the search results.
 */
public class AttentionClickListener implements View.OnClickListener {
    public final GameSearchAdapter.GameSearchCardAdapter owner;
    public final GameInfo gameInfo;

    public AttentionClickListener(GameSearchAdapter.GameSearchCardAdapter owner, GameInfo gameInfo) {
        this.owner = owner;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a FragmentActivity, or the cast throws.
        DownloadHelper.handleGameClick((FragmentActivity) GameSearchAdapter.getContext(owner.outer), gameInfo);
    }
}
