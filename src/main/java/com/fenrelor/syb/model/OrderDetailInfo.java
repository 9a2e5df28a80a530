/*
 * Gson model that pairs the order from the "trade" key with the traded item from the "inventory"
 * key. The getters return the m-prefixed fields unchanged.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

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

    @SerializedName("trade")
    public OrderInfo mOrderInfo;

    @SerializedName("inventory")
    public TradeGameInfo mTradeGameInfo;
}
