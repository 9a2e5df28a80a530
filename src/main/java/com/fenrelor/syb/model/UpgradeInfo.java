/*
 * Holds an app upgrade notice parsed from JSON. It carries the version text, the download URL with
 * its md5, and three flags for forced upgrade, red dot and automatic prompt. Two further fields,
 * isFromCache and loaclSavePath, have no JSON annotation and are set only through their setters.
 * They mark where the object came from and where the file is stored locally.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 升级信息
 */
public class UpgradeInfo {

    /**
     * 新版本号
     */
    @Expose
    @SerializedName("version")
    public String version;

    /**
     * 标题
     */
    @Expose
    @SerializedName("title")
    public String title;

    /**
     * 升级描述
     */
    @Expose
    @SerializedName("content")
    public String content;

    /**
     * 新版本apk下载地址
     */
    @Expose
    @SerializedName("downloadUrl")
    public String downloadUrl;

    /**
     * apk md5
     */
    @Expose
    @SerializedName("appmd5")
    public String appmd5;

    /**
     * 是否强制升级
     */
    @Expose
    @SerializedName("force")
    public boolean force;

    /**
     * true: 提示红点.
     */
    @Expose
    @SerializedName("redPoint")
    public boolean redPoint;

    /**
     * true: 自动弹出升级对话框.
     */
    @Expose
    @SerializedName("prompt")
    public boolean prompt;

    /**
     * 是否来自缓存
     */
    public boolean isFromCache;

    public boolean isFromCache() {
        return isFromCache;
    }

    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppmd5() {
        return appmd5;
    }

    public void setAppmd5(String appmd5) {
        this.appmd5 = appmd5;
    }

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public boolean getPrompt() {
        return prompt;
    }

    public void setPrompt(boolean prompt) {
        this.prompt = prompt;
    }

    /**
     * Like isFromCache, this field has no annotations. It is declared among the methods rather
     * than with the other fields, so look here when listing the class's state.
     */
    public String loaclSavePath;

    public String getLoaclSavePath() {
        return loaclSavePath;
    }

    public void setLoaclSavePath(String loaclSavePath) {
        this.loaclSavePath = loaclSavePath;
    }
}
