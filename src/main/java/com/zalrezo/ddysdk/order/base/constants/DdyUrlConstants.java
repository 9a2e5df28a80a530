/*
 * Builds fixed service addresses by appending endpoint paths to one plain HTTP host.
 */
package com.zalrezo.ddysdk.order.base.constants;

public class DdyUrlConstants {
    public static final String httpPrefix = "http://";
    public static final String httpsPrefix = "https://";
    //host地址
    public static final String essBaseUrl = httpPrefix + "ess.vendor.example/";
    /**
     * The host constant already ends with a slash, so endpoint paths are appended without one.
     */
    public static final String encodeServiceUrl = essBaseUrl + "api/EncodeService";
    // 设置调试订单信息
    public static final String setDebugOrderUrl = essBaseUrl + "api/SetDebugOrder";
}
