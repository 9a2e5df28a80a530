package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * The order the server opens for an H5 game's payment: it echoes the game's order id and names
 * the pay page and the address the pay details are fetched from next.
 */
public class InternalOrderInfo {

    @SerializedName("cpOrderID")
    public String cpOrderID;

    @SerializedName("payUrl")
    public String payUrl;

    @SerializedName("orderInfoUrl")
    public String orderInfoUrl;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getOrderInfoUrl() {
        return orderInfoUrl;
    }
}
