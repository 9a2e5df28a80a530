/*
 * Carries the text, image, target link and type for a share action, plus a flag for whether this
 * is the first share, all filled by Gson.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareRedPacketInfo {

    //是否为第一次分享
    @Expose
    @SerializedName("isFirstShared")
    public boolean isFirstShared;

    @Expose
    @SerializedName("content")
    public String content;

    /**
     * The JSON key "type" fills shareType, which has a getter but no setter.
     */
    @Expose
    @SerializedName("type")
    public int shareType;

    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName("targetUrl")
    public String targetUrl;

    @Expose
    @SerializedName("title")
    public String title;

    /**
     * The capitalised name means bean-style tools looking for isFirstShared or getIsFirstShared
     * will not find it; setIsFirstShared is the matching setter.
     */
    public boolean IsFirstShared() {
        return isFirstShared;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsFirstShared(boolean isFirstShared) {
        this.isFirstShared = isFirstShared;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
