package unnamed;

import com.fenrelor.syb.client.credit.PrizeCreditsListFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

/**
 * A task reward was claimed somewhere: the credits mall reloads so its balance is current.
 */
public class PrizeCreditsEventHandler implements IScoreTaskStateEvent {
    public final PrizeCreditsListFragment fragment;

    public PrizeCreditsEventHandler(PrizeCreditsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScoreTaskStateChange(ScoreTaskCashInfo scoreTaskCashInfo) {
        if (scoreTaskCashInfo != null) {
            fragment.requestData();
        }
    }
}
