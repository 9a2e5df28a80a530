package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

public class FeedResInfo {
    /**
     * resContent maps the JSON key "content", not "resContent".
     */
    @JsonFieldName("content")
    public String resContent;
    @JsonFieldName("status")
    public int status;

    public String getResContent() {
        return resContent;
    }

    public int getStatus() {
        return status;
    }
}
