package unnamed;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

public class ScoreTaskStateListener implements IScoreTaskStateEvent {

    public final CreditPrizeDetailFragment fragment;

    @Override
    public void onScoreTaskStateChange(ScoreTaskCashInfo scoreTaskCashInfo) {
        // A null event payload is ignored and no reload happens.
        if (scoreTaskCashInfo != null) {
            this.fragment.requestData();
        }
    }

    public ScoreTaskStateListener(CreditPrizeDetailFragment fragment) {
        this.fragment = fragment;
    }
}
