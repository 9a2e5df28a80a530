package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * Tap on a picture task's cover: opens the task's game, once its info has loaded.
 */
public class TaskClickListener implements View.OnClickListener {
    public final GameTaskDetailAdapter adapter;

    public TaskClickListener(GameTaskDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.gameInfo != null) {
            NavigationUtil.getInstance().toGameDetailInfo(adapter.context, adapter.gameInfo.getGameId(), adapter.gameInfo, "游戏任务");
        }
    }
}
