/*
 * Event-handler interface reporting the integer result of a follow action and whether data came
 * back.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

public interface IFollowEvent extends IEventHandler {
    void onFollow(int result, boolean hasData);
}
