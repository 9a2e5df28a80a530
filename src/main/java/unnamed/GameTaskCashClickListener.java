/*
 * Handles a click on a task's cash reward. Guests are sent to login, and signed-in users trigger
 * requestScoreGameTaskCash on the AccountApi service with the task id and 1.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.NavigationUtil;

// ===========================================================
/**
 * 领取提现金额
 */
public class GameTaskCashClickListener implements View.OnClickListener {
  public final GameTaskDetailActivity activity;

  /**
   * 任务信息
   */
  public final ScoreTaskInfo info;

  public GameTaskCashClickListener(GameTaskDetailActivity activity, ScoreTaskInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void onClick(View v) {
    if (ServiceLocator.get(AccountApi.class).isGuest()) {
      // The second argument true is passed to toLogin together with the activity.
      NavigationUtil.getInstance().toLogin(activity, true);
    } else {
      ServiceLocator.get(AccountApi.class).requestScoreGameTaskCash(info.getTaskId(), 1);
    }
  }
}
