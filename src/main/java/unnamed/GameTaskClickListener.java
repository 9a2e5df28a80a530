/*
 * On a click, records the act_game_task_list event and then opens the game task list with the
 * provider's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public final class GameTaskClickListener implements View.OnClickListener {
    public final ActGameMissionProvider provider;

    @Override
    public final void onClick(View view) {
        PageTracker.onEvent("act_game_task_list");
        NavigationUtil.getInstance().toGameTaskList(this.provider.getContext());
    }

    public GameTaskClickListener(ActGameMissionProvider actGameMissionProvider) {
        this.provider = actGameMissionProvider;
    }
}
