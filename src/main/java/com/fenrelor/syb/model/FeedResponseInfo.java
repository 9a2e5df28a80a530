/*
 * Joins one feedback request, read from the "feedback" key, with its list of reply details from
 * "details", as parsed by Gson.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FeedResponseInfo {

    @SerializedName("feedback")

    public FeedReqInfo feedBackReq;

    @SerializedName("details")

    public List<FeedResInfo> feedResInfos;

    public FeedReqInfo getFeedBackReq() {
        return feedBackReq;
    }

    public List<FeedResInfo> getFeedResInfos() {
        return feedResInfos;
    }
}
