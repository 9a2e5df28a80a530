/*
 * Reacts to score task state change events in one of two modes, chosen by the constructor used.
 * With a CreditPrizeDetailFragment it only asks the fragment to reload. Otherwise it updates the
 * task list of a ScoreTaskAdapter. In that mode, a claimed mission marks the matching row's button
 * as claimed, shows a points toast for detail type 0 and tracks the success; other states go to
 * the adapter's cash dialog check.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

public class ScoreTaskStateListener implements IScoreTaskStateEvent {

    final public ScoreTaskAdapter owner;
    final public Context context;
    /**
     * Set when the listener serves the prize detail screen instead of a task list.
     */
    public final CreditPrizeDetailFragment fragment;

    /**
     * List mode: owner and context are set and fragment stays null, so events take the adapter
     * path.
     */
    public ScoreTaskStateListener(ScoreTaskAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
        this.fragment = null;
    }

    public ScoreTaskStateListener(CreditPrizeDetailFragment fragment) {
        this.owner = null;
        this.context = null;
        this.fragment = fragment;
    }

    /**
     * 积分任务状态改变事件<br> 更新对应任务按钮状态、提示相应详细信息<br>
     */
    @Override
    public void onScoreTaskStateChange(ScoreTaskCashInfo newTaskState) {
        // A non-null fragment selects the mode; a null state is ignored in both modes.
        if (fragment != null) {
            if (newTaskState != null) {
                this.fragment.requestData();
            }
            return;
        }
        if (newTaskState == null) {
            return;
        }
        if (newTaskState.getMissionType() == 3) { // 每日任务
            if (newTaskState.getTaskState() == 1) { // 找到对应任务按钮，并设置成已领取
                boolean found = false;
                for (ScoreTaskAdapter.TaskViewHolder viewHolder: ScoreTaskAdapter.getAttachedHolders(owner)) {
                    // The attached holder whose position equals the mission ID is taken as the
                    // task's row, and only the first match is changed.
                    if (viewHolder.getPosition() == newTaskState.getMissionId()) {
                        ScoreTaskAdapter.TaskViewHolder.getOperateView(viewHolder).setText("已领取");
                        ScoreTaskAdapter.TaskViewHolder.getOperateView(viewHolder)
                                .setBackground(context.getResources().getDrawable(R.drawable.score_task_unclick_bg));
                        ScoreTaskAdapter.TaskViewHolder.getOperateView(viewHolder).setEnabled(false);
                        found = true;
                        break;
                    }
                }
                // If no attached row matches, neither the toast nor the tracking happens.
                if (!found) {
                    return;
                }
                if (newTaskState.getDetailType() == 0) { // 如果是签到任务
                    int points = newTaskState.getScoreAmount();
                    UiUtils.showToast(context, "恭喜领取了" + points + "积分");

                }

                PageTracker.track("event_game_task_success", newTaskState.getMissionName());
            } else {
                ScoreTaskAdapter.checkAndShowCashDialogFor(owner, newTaskState);
            }
        }
    }

}
