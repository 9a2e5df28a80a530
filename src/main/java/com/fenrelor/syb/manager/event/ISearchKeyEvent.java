/*
 * Event-handler interface that hands listeners the new search key string whenever it changes.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 搜索关键字变化回调接口
 */

public interface ISearchKeyEvent extends IEventHandler {

    void onSearchKeyChange(String searchKey);
}
