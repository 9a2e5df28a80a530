/*
 * Event-handler interface with one no-argument callback telling listeners to refresh a web page.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 网页刷新事件
 */
public interface IWebRefreshEvent extends IEventHandler {


    void onWebRefreshEvent();
}
