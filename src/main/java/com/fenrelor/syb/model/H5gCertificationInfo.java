/*
 * Gson binding for the H5 real-name and anti-addiction state sent by the server. It holds on/off
 * values for anti-addiction, certification, adulthood, forcing and login-time forcing. It also
 * holds the accumulated-time threshold, the single-session reminder threshold, the current online
 * time and the server time. Every field has a plain getter and setter. A key missing from the JSON
 * leaves its field at false or 0.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class H5gCertificationInfo {
    //是否开启防沉迷
    @SerializedName("antiAddiction")
    public boolean antiAddiction;
    //是否认证
    @SerializedName("certification")
    public boolean certification;
    //是否成年
    @SerializedName("adult")
    public boolean adult;
    //是否强制
    @SerializedName("force")
    public boolean force;
    //累计时长阈值
    @SerializedName("limitTime")
    public int limitTime;
    //单次玩耍时长提示阈值
    @SerializedName("remindTime")
    public int remindTime;
    //当前累计时长
    @SerializedName("onlineTime")
    public int onlineTime;
    //服务端时间
    @SerializedName("serverTime")
    public long serverTime;
    //登录后是否强制查询
    @SerializedName("loginForce")
    public boolean loginForce;

    /**
     * limitTime, remindTime and onlineTime are plain ints with no unit conversion here, so they
     * are compared exactly as the server sends them.
     */
    public int getLimitTime() {
        return limitTime;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public boolean isAdult() {
        return adult;
    }

    public boolean isAntiAddiction() {
        return antiAddiction;
    }

    public boolean isCertification() {
        return certification;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isLoginForce() {
        return loginForce;
    }

    //是否已实名认证
    public boolean isRealNameCertifi() {
        // Reads the same certification field as isCertification, so setCertification drives both
        // and they never disagree.
        return certification;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setAntiAddiction(boolean antiAddiction) {
        this.antiAddiction = antiAddiction;
    }

    public void setCertification(boolean certification) {
        this.certification = certification;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public void setLoginForce(boolean loginForce) {
        this.loginForce = loginForce;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
