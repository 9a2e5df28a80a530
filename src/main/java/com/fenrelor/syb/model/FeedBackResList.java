/*
 * Holds the list Gson reads from the JSON key "replies"; each item is a feedback entry with its
 * replies.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FeedBackResList {

    @SerializedName("replies")
    public List<FeedResponseInfo> responseInfos;

    public List<FeedResponseInfo> getResponseInfos() {
        return responseInfos;
    }

}
