package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * Device and app identity fields, serialized under the JSON names in the annotations.
 */
public class AppBaseInfo {

    /**
     * 设备唯一标识
     */
    @JsonFieldName("deviceId")
    public String deviceId;

    /**
     * 手机型号
     */
    @JsonFieldName("model")
    public String model;

    /**
     * 操作系统版本号
     */
    @JsonFieldName("osVer")
    public String osVer;

    /**
     * APP版本号
     */
    @JsonFieldName("appVer")
    public String appVer;

    /**
     * 手机平台
     */
    @JsonFieldName("platform")
    public String platform;

    /**
     * 渠道名
     */
    @JsonFieldName("fromApp")
    public String fromApp;

    /**
     * 渠道ID
     */
    @JsonFieldName("channelId")
    public String channelId;

    /**
     * AppID
     */
    @JsonFieldName("bundleId")
    public String bundleId;

    /**
     * 访问令牌
     */
    @JsonFieldName("accessToken")
    public String accessToken;

    /**
     * ip
     */
    @JsonFieldName("ip")
    public String ip;

    /**
     * 版本号
     */
    @JsonFieldName("versionCode")
    public String versionCode;


    /**
     * 是否是模拟器
     */
    @JsonFieldName("isEmulator")
    public boolean isEmulator;

    /**
     * Twelve positional arguments, mostly String, assigned in declaration order. Check the
     * argument order at call sites, because a swapped pair still compiles.
     */
    public AppBaseInfo(String deviceId, String model, String osVer, String appVer, String platform,
                       String fromApp, String channelId, String bundleId, String accessToken,
                       String ip, String versionCode, boolean isEmulator) {
        this.deviceId = deviceId;
        this.model = model;
        this.osVer = osVer;
        this.appVer = appVer;
        this.platform = platform;
        this.fromApp = fromApp;
        this.channelId = channelId;
        this.bundleId = bundleId;
        this.accessToken = accessToken;
        this.ip = ip;
        this.versionCode = versionCode;
        this.isEmulator = isEmulator;
    }
}
