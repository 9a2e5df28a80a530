package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * Feedback as submitted. There are no setters, so values come from parsing or direct field access.
 * The field names equal the JSON keys.
 */
public class FeedReqInfo {
    @JsonFieldName("contact")
    public String contact;
    @JsonFieldName("content")
    public String content;
    @JsonFieldName("feedbackType")
    public int feedbackType;
    @JsonFieldName("games")
    public String games;
    @JsonFieldName("pictureUrl")
    public String pictureUrl;

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public String getGames() {
        return games;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
