/*
 * Carries one submitted feedback entry: contact, content, an int type code, games and a picture
 * URL. Each field is mapped from a same-named JSON key and read through a getter, with no setters.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class FeedReqInfo {
    @SerializedName("contact")
    public String contact;
    @SerializedName("content")
    public String content;
    @SerializedName("feedbackType")
    public int feedbackType;
    @SerializedName("games")
    public String games;
    @SerializedName("pictureUrl")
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
