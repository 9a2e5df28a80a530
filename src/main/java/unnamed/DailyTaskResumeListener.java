package unnamed;

import com.fenrelor.syb.client.scorecenter.DailyTaskFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

/**
 * A task reward was claimed: the daily task list reloads so its progress and buttons are current.
 */
public class DailyTaskResumeListener implements IScoreTaskStateEvent {
    public final DailyTaskFragment fragment;

    public DailyTaskResumeListener(DailyTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScoreTaskStateChange(ScoreTaskCashInfo info) {
        if (info != null) {
            fragment.requestData();
        }
    }
}
