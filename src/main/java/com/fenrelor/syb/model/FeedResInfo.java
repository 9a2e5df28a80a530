/*
 * Holds one reply detail: text read from the "content" key and an int status, both with getters
 * only.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class FeedResInfo {
    @SerializedName("content")
    public String resContent;
    @SerializedName("status")
    public int status;

    public String getResContent() {
        return resContent;
    }

    public int getStatus() {
        return status;
    }
}
