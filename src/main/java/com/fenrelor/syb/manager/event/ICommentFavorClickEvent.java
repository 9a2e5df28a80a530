/*
 * Event-handler interface reporting a comment like-click result by user id, comment id and click
 * type.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * Description :评论点赞点击事件
 */
public interface ICommentFavorClickEvent extends IEventHandler {
    void onFavorClickRes(long userId, long commentId, int favorClickType);
}
