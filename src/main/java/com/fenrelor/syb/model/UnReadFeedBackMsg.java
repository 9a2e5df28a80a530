package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

public class UnReadFeedBackMsg {

    /**
     * Stays 0 when the response has no "count" key.
     */
    @JsonFieldName("count")
    public int count;

    public int getCount() {
        return count;
    }
}
