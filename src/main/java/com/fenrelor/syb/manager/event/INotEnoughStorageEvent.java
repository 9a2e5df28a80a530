/*
 * Event-handler interface with one no-argument callback raised when there is not enough storage.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

public interface INotEnoughStorageEvent extends IEventHandler {

    void notEnoughStorage();
}
