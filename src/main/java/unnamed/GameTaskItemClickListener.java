/*
 * Click handler for a game task list item. It records a tracking event with the activity's title,
 * then opens the task detail screen for the activity id from the binder's context, passing true.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.act.GameTaskListFragment;
import com.fenrelor.syb.model.ActivityInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class GameTaskItemClickListener implements View.OnClickListener {
    public final GameTaskListFragment.GameTaskItemBinder binder;
    public final ActivityInfo info;

    public GameTaskItemClickListener(GameTaskListFragment.GameTaskItemBinder binder, ActivityInfo activityInfo) {
        this.binder = binder;
        this.info = activityInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PageTracker.trackEvent("act_game_task_detail", this.info.getTitle());
        NavigationUtil.getInstance().toGameTaskDetailFragment(this.binder.getContext(), this.info.getId(), true);
    }
}
