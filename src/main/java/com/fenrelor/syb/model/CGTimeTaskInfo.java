package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * One way to earn cloud-play time (id 1 playing games, id 2 recharging), with its title and text.
 */
public class CGTimeTaskInfo {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
