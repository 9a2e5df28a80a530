/*
 * Event-handler interface reporting whether a share succeeded, plus an extra string from the
 * result.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 分享结果回调
 */

public interface IShareResultEvent extends IEventHandler {

    void onShareResult(boolean isSuccess, String extra);
}
