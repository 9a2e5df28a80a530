package com.zalrezo.ddysdk.order.base.bean;

import com.zalrezo.ddy.base.keep.NoProguard;

/** An offer to extend the order's play time, as the cloud phone asks for it. */
public class ExtendInfo implements NoProguard {
    public long OrderId;
    public String GoodsId;
    public String GoodsName;
    public long Minutes;
    public String Price;
}
