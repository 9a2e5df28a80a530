package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 通知网络变化事件
 */
public interface INetworkEvent extends IEventHandler {

    /**
     * 网络状态变化
     * @param networkFlag 网络类型
     */
    void onNetworkStateChanged(int networkFlag);

}
