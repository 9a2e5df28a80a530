/*
 * Event handler contract through which implementers receive incoming message notices.
 */
package com.fenrelor.syb.manager.event;

import cn.udesk.model.MsgNotice;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 新消息来时回调
 */

public interface IUdeskMessEvent extends IEventHandler{
    void onNewMes(MsgNotice msgNotice);
}
