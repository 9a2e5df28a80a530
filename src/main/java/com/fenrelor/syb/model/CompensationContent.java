package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * One compensation package in a Detail's contentJson: what is given and the condition to claim it.
 */
public class CompensationContent {
    @SerializedName("content")
    public String content;
    @SerializedName("limit")
    public String limit;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
