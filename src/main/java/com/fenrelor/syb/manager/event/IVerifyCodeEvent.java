/*
 * Event-handler interface with one callback reporting whether a verification code check passed.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

public interface IVerifyCodeEvent extends IEventHandler {
    void onVerifyResult(boolean passed);
}
