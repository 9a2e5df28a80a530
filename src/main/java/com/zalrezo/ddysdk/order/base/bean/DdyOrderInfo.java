package com.zalrezo.ddysdk.order.base.bean;

import com.zalrezo.ddy.base.keep.NoProguard;

/**
 * A cloud-phone order as the order server describes it: the device that serves it and where its
 * picture is pulled from.
 */
public class DdyOrderInfo implements NoProguard {
    public long OrderId;
    public String UCID;
    /** 1 a plain cloud phone, 2 an Android (anbox) cloud phone. */
    public int YunDeviceType;
    public String DeviceTcpHost;
    public String DeviceToken;
    public String PullStreamTcpUrl;
    public String PullStreamParam;
    public String HDIPArg;
    public String SDIPArg;
    public boolean isH265;
    public long ExpireTime;

    public DdyOrderInfo() {
    }

    public DdyOrderInfo(DdyOrderInfo other) {
        this.OrderId = other.OrderId;
        this.UCID = other.UCID;
        this.YunDeviceType = other.YunDeviceType;
        this.DeviceTcpHost = other.DeviceTcpHost;
        this.DeviceToken = other.DeviceToken;
        this.PullStreamTcpUrl = other.PullStreamTcpUrl;
        this.PullStreamParam = other.PullStreamParam;
        this.HDIPArg = other.HDIPArg;
        this.SDIPArg = other.SDIPArg;
        this.isH265 = other.isH265;
        this.ExpireTime = other.ExpireTime;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{OrderId=" + OrderId + ", YunDeviceType=" + YunDeviceType
                + ", DeviceTcpHost=" + DeviceTcpHost + ", PullStreamTcpUrl=" + PullStreamTcpUrl
                + ", PullStreamParam=" + PullStreamParam + ", isH265=" + isH265 + "}";
    }
}
