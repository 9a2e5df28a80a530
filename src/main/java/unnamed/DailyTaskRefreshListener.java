/*
 * Reacts to a score-task refresh event by asking the daily task fragment to request its data
 * again. The fragment is the only state it keeps.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.DailyTaskFragment;
import com.fenrelor.syb.manager.event.IScoreTaskRefreshEvent;

public class DailyTaskRefreshListener implements IScoreTaskRefreshEvent {
    public final DailyTaskFragment fragment;

    public DailyTaskRefreshListener(DailyTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScoreTaskRefresh() {
        fragment.requestData();
    }
}
