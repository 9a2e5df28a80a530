/*
 * Event-handler interface that hands listeners a search key string through a search-name
 * notification.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 搜索名称通知回调接口
 */

public interface ISearchNameEvent extends IEventHandler {

    void onSearchNameNotify(String searchKey);
}
