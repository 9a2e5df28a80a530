/*
 * Listeners that implement this single no-argument callback are told when memory runs low; it
 * extends IEventHandler.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * Description :内存紧张通知
 */
public interface IMemoryEvent extends IEventHandler {


    void onMemoryLow();
}
