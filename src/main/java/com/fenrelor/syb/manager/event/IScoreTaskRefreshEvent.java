/*
 * Event-handler interface with one no-argument callback asking listeners to refresh score tasks.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

public interface IScoreTaskRefreshEvent extends IEventHandler {
    void onScoreTaskRefresh();
}
