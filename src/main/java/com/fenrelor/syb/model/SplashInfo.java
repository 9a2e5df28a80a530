package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * One splash screen or popup from /app/display_imgs. The server sends the picture, its link, its
 * priority, how often it may show (displayCount, once a day at most) and its end (seconds). The app
 * keeps the local file and what it has shown beside them (fileSavePath, hadShowTime, lastShowTime).
 */
public class SplashInfo {

    @SerializedName("ID")
    public int ID;

    @SerializedName("picUrl")
    public String picUrl;

    @SerializedName("hyperlink")
    public String hyperlink;

    @SerializedName("title")
    public String title;

    @SerializedName("priority")
    public int priority;

    /** End of the display period, seconds since the epoch. */
    @SerializedName("endTime")
    public String endTime;

    /** How many days it may be shown. */
    @SerializedName("displayCount")
    public int displayCount;

    /** Seconds the splash stays up. */
    @SerializedName("countdown")
    public int countdown;

    @SerializedName("fileSavePath")
    public String fileSavePath;

    @SerializedName("hadShowTime")
    public int hadShowTime;

    /** When it was last shown, ms. */
    @SerializedName("lastShowTime")
    public long lastShowTime;

    public int getID() {
        return ID;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public String getTitle() {
        return title;
    }

    public int getPriority() {
        return priority;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public int getHadShowTime() {
        return hadShowTime;
    }

    public void setHadShowTime(int hadShowTime) {
        this.hadShowTime = hadShowTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    /**
     * Takes over what this device recorded for the same entry (its file and display counts), so a
     * fresh list from the server keeps them.
     */
    public void updateInfo(SplashInfo cached) {
        this.fileSavePath = cached.fileSavePath;
        this.hadShowTime = cached.hadShowTime;
        this.lastShowTime = cached.lastShowTime;
    }
}
