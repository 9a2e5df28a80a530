/*
 * Event-handler interface that passes a ScoreTaskCashInfo to listeners whenever a score task's
 * state changes.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.util.base.IEventHandler;

/**
 * Description :积分任务状态变化
 */
public interface IScoreTaskStateEvent extends IEventHandler {

    void onScoreTaskStateChange(ScoreTaskCashInfo info);
}
