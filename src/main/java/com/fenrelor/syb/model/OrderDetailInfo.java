package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * 订单详情model
 */
public class OrderDetailInfo {

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public TradeGameInfo getTradeGameInfo() {
        return mTradeGameInfo;
    }

    /**
     * Order data comes from the JSON key "trade" and game data from the key "inventory". Either
     * can be null when its key is missing.
     */
    @JsonFieldName("trade")
    public OrderInfo mOrderInfo;

    @JsonFieldName("inventory")
    public TradeGameInfo mTradeGameInfo;
}
