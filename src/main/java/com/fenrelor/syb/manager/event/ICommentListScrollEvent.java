/*
 * Event-handler interface that passes listeners an integer scroll difference when the comment list
 * scrolls.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * Description :评论列表滚动事件
 */
public interface ICommentListScrollEvent extends IEventHandler {
    void onScrollListener(int scrollDifference);
}
