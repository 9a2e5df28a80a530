/*
 * Event-handler interface reporting queue progress for a game id together with a paddingNum count.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

public interface ITcgGameQueueDetailProgress extends IEventHandler {
    void onTcgGameQueueDetailProgress(int gameId, int paddingNum);
}
