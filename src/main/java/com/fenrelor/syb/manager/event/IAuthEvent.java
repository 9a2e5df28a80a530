/*
 * Event-handler interface: one callback reports login and VIP state, and another reports a forced
 * logout.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 通知Activity用户登录、注册成功事件
 */
public interface IAuthEvent extends IEventHandler {

    void onUserLoginStateChange(boolean isLogin, boolean isVip);

    //用户被踢事件
    void onUserKickout();
}
