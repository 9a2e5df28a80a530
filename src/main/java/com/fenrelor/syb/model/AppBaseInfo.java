/*
 * Value holder for device and app context with twelve public fields. Each field is mapped by
 * @SerializedName to a key spelled like the field, and the single constructor assigns them all
 * together.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson has to allocate instances without calling a
 * constructor when it deserializes this class.
 */
public class AppBaseInfo {

    /**
     * 设备唯一标识
     */
    @SerializedName("deviceId")
    public String deviceId;

    /**
     * 手机型号
     */
    @SerializedName("model")
    public String model;

    /**
     * 操作系统版本号
     */
    @SerializedName("osVer")
    public String osVer;

    /**
     * APP版本号
     */
    @SerializedName("appVer")
    public String appVer;

    /**
     * 手机平台
     */
    @SerializedName("platform")
    public String platform;

    /**
     * 渠道名
     */
    @SerializedName("fromApp")
    public String fromApp;

    /**
     * 渠道ID
     */
    @SerializedName("channelId")
    public String channelId;

    /**
     * AppID
     */
    @SerializedName("bundleId")
    public String bundleId;

    /**
     * 访问令牌
     */
    @SerializedName("accessToken")
    public String accessToken;

    /**
     * ip
     */
    @SerializedName("ip")
    public String ip;

    /**
     * 版本号
     */
    @SerializedName("versionCode")
    public String versionCode;


    /**
     * 是否是模拟器
     */
    @SerializedName("isEmulator")
    public boolean isEmulator;

    /**
     * Arguments follow the field declaration order, and eleven Strings come in a row, so swapping
     * two compiles silently and puts values under the wrong keys. versionCode is a String here,
     * not an int.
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
