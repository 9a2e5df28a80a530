/*
 * Handles a click on a daily score task. Guests are sent to login, signed-in users are routed by
 * task ID to the home, invite-friend or game-history screen, and other IDs do nothing.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.DailyTaskFragment;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class DailyTaskClickListener implements ScoreTaskAdapter2.TaskClickListener {
    public final DailyTaskFragment fragment;

    public DailyTaskClickListener(DailyTaskFragment dailyTaskFragment) {
        this.fragment = dailyTaskFragment;
    }

    @Override
    public void onTaskClick(ScoreTaskInfo info) {
        // Set before any check, so the fragment is flagged for reload even for guests, a null task
        // or an unmatched ID.
        this.fragment.needsReload = true;
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(this.fragment.getActivity(), true);
        } else if (info != null) {
            switch (info.getTaskId()) {
                // IDs 1 and 9 both open the home screen, passing 0 as its argument.
                case 1:
                case 9:
                    NavigationUtil.getInstance().toHome(this.fragment.getContext(), 0);
                    return;
                case 2:
                    NavigationUtil.getInstance().toInviteFriend(this.fragment.getContext());
                    return;
                case 3:
                    NavigationUtil.getInstance().toGameHistory(this.fragment.getContext());
                    return;
                default:
                    return;
            }
        }
    }
}
