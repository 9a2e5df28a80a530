/*
 * Request bean extending the base request with a user token and an order id.
 */
package com.zalrezo.ddysdk.order.base.bean;

import com.zalrezo.ddy.net.bean.base.BaseRequestInfo;

public class OrderStatuAlterRequest extends BaseRequestInfo {
    public String UserToken;
    public long OrderId;// 订单Id

}
