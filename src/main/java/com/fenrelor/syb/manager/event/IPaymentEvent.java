package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * 支付事件接口
 */

public interface IPaymentEvent extends IEventHandler {

    /**
     * 开始支付事件
     */
    void onPaymentStart();

    /**
     * 支付完成事件
     *
     * @param resultCode 支付结果
     * @param reason     额外信息
     */
    void onPaymentFinish(int resultCode, String reason);
}
