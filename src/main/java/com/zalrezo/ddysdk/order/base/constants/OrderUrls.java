/*
 * Holds order endpoint addresses, each built by appending a path to a host chosen from a build
 * property. The constants are computed once, during class initialization, so the host choice is
 * fixed for the life of the process.
 */
package com.zalrezo.ddysdk.order.base.constants;

import unnamed.BuildProperties;

public class OrderUrls {
    //获取订单详细信息接口
    public static final String orderDetailUrl = getBaseUrl() + "HWYOrder/OrderDetail";

    public static final String rebootUrl = getBaseUrl() + "HWYOrder/Reboot";

    public static final String resetUrl = getBaseUrl() + "HWYOrder/Reset";

    public static final String startUrl = getBaseUrl() + "HWYOrder/Start";


    public static final String changeDeviceUrl = getBaseUrl() + "HWYOrder/ChangeDevice";


    public static final String manualChangeDeviceUrl = getBaseUrl() + "HWYOrder/ManualChangeDevice";

    public static final String retryDataRecoveryUrl = getBaseUrl() + "HWYOrder/RetryDataRecovery";

    public static final String attemptRepairUrl = getBaseUrl() + "HWYOrder/AttemptRepair";


    /**
     * Reads the DDY_SDK_TYPE build property: the exact value yungame selects the first host, and
     * any other value selects the second.
     */
    public static String getBaseUrl() {
        // 根据SDK类型（yungame 或默认类型）选择服务地址
        String sdkType = BuildProperties.getValue("DDY_SDK_TYPE");
        if (sdkType.equals("yungame")){
            return "http://app_game.vendor.example/";
        }else {
            return "http://app.vendor-alt.example/";
        }

    }

    //超时时间
    public static final int timeoutMillis = 30000;
}
