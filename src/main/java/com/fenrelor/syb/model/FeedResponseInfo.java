package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * One feedback item: "feedback" holds the request and "details" holds its replies.
 */
public class FeedResponseInfo {

    @JsonFieldName("feedback")

    public FeedReqInfo feedBackReq;

    @JsonFieldName("details")

    public List<FeedResInfo> feedResInfos;

    public FeedReqInfo getFeedBackReq() {
        return feedBackReq;
    }

    public List<FeedResInfo> getFeedResInfos() {
        return feedResInfos;
    }
}
