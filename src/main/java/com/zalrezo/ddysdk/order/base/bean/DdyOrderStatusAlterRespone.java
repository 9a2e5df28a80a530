package com.zalrezo.ddysdk.order.base.bean;

/** The order server's answer to start, reset or change device: the order as it now stands. */
public class DdyOrderStatusAlterRespone extends DdyOrderInfo {

    public DdyOrderStatusAlterRespone() {
    }

    public DdyOrderStatusAlterRespone(DdyOrderStatusAlterRespone other) {
        super(other);
    }
}
