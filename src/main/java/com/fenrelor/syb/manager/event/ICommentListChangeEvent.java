/*
 * Event-handler interface that tells listeners a comment list changed, passing an integer event
 * flag.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * Description :评论添加通知
 */
public interface ICommentListChangeEvent extends IEventHandler {
    void onCommentListChanged(int eventFlag);
}
