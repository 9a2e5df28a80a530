/*
 * Models one message list entry as a mutable Gson bean: every field has both a getter and a
 * setter, so a loaded entry can be changed in place.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of /message/list. mType tells the kind (1 booking, 2 activity, 3 inform); extra is a
 * JSON string whose fields the kind's subclass reads. time is a seconds timestamp as text.
 */
public class FocusMsgInfo {

    /**
     * Defaults to 0 when the key is absent, so 0 does not prove a real id.
     */
    @Expose
    @SerializedName("messageID")
    public int messageID;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("content")
    public String content;

    /**
     * Kept as text; turning it into a number of seconds is left to callers, who must handle text
     * that does not parse.
     */
    @Expose
    @SerializedName("time")
    public String time;

    /**
     * No meaning for the value is fixed here; 0 is also what a missing key gives.
     */
    @Expose
    @SerializedName("status")
    public int status;

    @Expose
    @SerializedName("extra")
    public String extra;

    @Expose
    @SerializedName("mType")
    public int mType;

    public int getMessageID() {
        return messageID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
