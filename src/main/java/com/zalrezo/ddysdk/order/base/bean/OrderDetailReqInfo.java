/*
 * Request bean that adds a single numeric order id to the base request fields.
 */
package com.zalrezo.ddysdk.order.base.bean;

import com.zalrezo.ddy.net.bean.base.BaseRequestInfo;

public class OrderDetailReqInfo extends BaseRequestInfo {
    public long OrderId;// 订单Id

}
