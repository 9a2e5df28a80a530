/*
 * Wraps the single ServerSession string that Gson reads from the JSON key of the same name.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Desc    : 腾讯云游戏ServerSession模型类
 */
public class TencentYunGameSeverInfo {

    @Expose
    @SerializedName(value = "ServerSession")
    public String ServerSession;

    public String getServerSession() {
        return ServerSession;
    }
}
