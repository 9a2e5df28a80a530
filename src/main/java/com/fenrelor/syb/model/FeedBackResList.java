package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

public class FeedBackResList {

    /**
     * Mapped from the JSON key "replies", not "responseInfos".
     */
    @JsonFieldName("replies")
    public List<FeedResponseInfo> responseInfos;

    public List<FeedResponseInfo> getResponseInfos() {
        return responseInfos;
    }

}
