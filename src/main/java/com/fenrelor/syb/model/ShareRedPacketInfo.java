package com.fenrelor.syb.model;

import unnamed.FieldFlag;
import unnamed.JsonFieldName;

/**
 * Share content. The JSON key "type" fills shareType.
 */
public class ShareRedPacketInfo {

    //是否为第一次分享
    @FieldFlag
    @JsonFieldName("isFirstShared")
    public boolean isFirstShared;

    @FieldFlag
    @JsonFieldName("content")
    public String content;

    @FieldFlag
    @JsonFieldName("type")
    public int shareType;

    @FieldFlag
    @JsonFieldName("imageUrl")
    public String imageUrl;

    @FieldFlag
    @JsonFieldName("targetUrl")
    public String targetUrl;

    @FieldFlag
    @JsonFieldName("title")
    public String title;

    /**
     * The getter name starts with a capital letter.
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

    /**
     * Paired with IsFirstShared above.
     */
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
