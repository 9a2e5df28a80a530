package com.zalrezo.ddysdk.order.base.bean;

/** The order server's answer to an order detail request. */
public class OrderInfoRespone extends DdyOrderInfo {
}
