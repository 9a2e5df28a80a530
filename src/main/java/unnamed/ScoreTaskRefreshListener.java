/*
 * Listens for score-task refresh events and responds to each one by having its GameTaskFragment
 * request its data again.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskFragment;
import com.fenrelor.syb.manager.event.IScoreTaskRefreshEvent;

public class ScoreTaskRefreshListener implements IScoreTaskRefreshEvent {
    public final GameTaskFragment fragment;

    public ScoreTaskRefreshListener( GameTaskFragment gameTaskFragment) {
        this.fragment = gameTaskFragment;
    }

    @Override // com.fenrelor.syb.manager.event.IScoreTaskRefreshEvent
    public void onScoreTaskRefresh() {
        this.fragment.requestData();
    }
}
