package unnamed;

import com.fenrelor.syb.client.scorecenter.NewUserTaskFragment;
import com.fenrelor.syb.manager.event.IScoreTaskRefreshEvent;

/**
 * A pull-to-refresh of the credit center header reloads the new-user tasks too.
 */
public class NewUserTaskEventHandler implements IScoreTaskRefreshEvent {
    public final NewUserTaskFragment fragment;

    public NewUserTaskEventHandler(NewUserTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScoreTaskRefresh() {
        fragment.requestData();
    }
}
