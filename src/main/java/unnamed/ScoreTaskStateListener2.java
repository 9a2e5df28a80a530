/*
 * Updates the score-task row after a reward is claimed. A state change with task state 1 that is
 * not mission type 3 leads to the adapter's holder with the same task id. That holder logs a
 * tracking event with the mission name, its operate button gets the claimed text, the unclick
 * background and a disabled state, and a toast shows the score amount.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

import java.util.Iterator;

public class ScoreTaskStateListener2 implements IScoreTaskStateEvent {

    public final ScoreTaskAdapter2 list;
    public final Context context;

    public ScoreTaskStateListener2(ScoreTaskAdapter2 list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onScoreTaskStateChange(ScoreTaskCashInfo info) {
        if (info == null) {
            return;
        }
        // Mission type 3 events are ignored whatever their state.
        if (info.getMissionType() == 3) {
            return;
        }
        int taskStatus = info.getTaskState();

        // Only task state 1 changes the UI; for example, a type 1 mission reported in state 2
        // returns here.
        if (taskStatus != 1) {
            return;
        }
        // Walks the holders the adapter keeps. Because of the break, only the first holder with a
        // matching task id is updated, and nothing happens if no holder matches.
        Iterator<ScoreTaskAdapter2.ScoreTaskViewHolder> iterator = ScoreTaskAdapter2.getViewHolders(list).iterator();
        while (iterator.hasNext()) {
            ScoreTaskAdapter2.ScoreTaskViewHolder viewHolder = iterator.next();
            if (viewHolder.getTaskId() == info.getMissionId()) {
                PageTracker.trackEvent("event_score_task_click", info.getMissionName());
                ScoreTaskAdapter2.ScoreTaskViewHolder.getOperate(viewHolder).setText("已领取");
                ScoreTaskAdapter2.ScoreTaskViewHolder.getOperate(viewHolder).setBackground(context.getResources().getDrawable(R.drawable.score_task_unclick_bg));
                ScoreTaskAdapter2.ScoreTaskViewHolder.getOperate(viewHolder).setEnabled(false);
                int score = info.getScoreAmount();
                // The toast text joins the score into the message; for example, a score amount of
                // 50 shows 恭喜领取了50分.
                UiUtils.showToast(context, "恭喜领取了" + score + "分");
                break;
            }
        }

    }
}
