/*
 * Holds one unread count from the JSON key count, or 0 when absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class UnReadFeedBackMsg {

    @SerializedName("count")
    public int count;

    public int getCount() {
        return count;
    }
}
