package unnamed;

import android.view.View;

import com.fenrelor.syb.model.ScoreTaskInfo;

/**
 * The button of a task row: a claimable task (status 1) claims its reward (request 407, whose
 * result the task tab forwards as a score task state event); a task still to do goes to the
 * screen that completes it. A claimed task's button is disabled.
 */
public class ScoreTaskOperateClickListener implements View.OnClickListener {
    public final ScoreTaskAdapter2 adapter;
    public final ScoreTaskInfo taskInfo;

    public ScoreTaskOperateClickListener(ScoreTaskAdapter2 adapter, ScoreTaskInfo taskInfo) {
        this.adapter = adapter;
        this.taskInfo = taskInfo;
    }

    @Override
    public void onClick(View v) {
        if (taskInfo.getStatus() == 1) {
            adapter.trackReceiveClick();
            ServiceLocator.get(AccountApi.class).requestScoreTaskCash(taskInfo.getTaskId());
        } else {
            adapter.trackGoFinishClick();
            if (adapter.listener != null) {
                adapter.listener.onTaskClick(taskInfo);
            }
        }
    }
}
