/*
 * Groups a list of games with a cover image URL, both read by Gson from the gameList and imageUrl
 * keys, plus a cover bitmap held only in memory.
 */
package com.fenrelor.syb.model;

import android.graphics.Bitmap;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GameInfoList {

    @SerializedName("gameList")
    public List<GameInfo> gameInfoList;

    @SerializedName("imageUrl")
    public String cover;

    /**
     * transient, so Gson skips it.
     */
    public transient Bitmap coverBitmap;

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    public String getCover() {
        return cover;
    }

    public List<GameInfo> getGameInfoList() {
        return gameInfoList;
    }

    public void setGameInfoList(List<GameInfo> gameInfoList) {
        this.gameInfoList = gameInfoList;
    }
}
