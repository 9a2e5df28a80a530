package com.fenrelor.syb.model;

import android.graphics.Bitmap;

import java.util.List;

import unnamed.JsonFieldName;

public class GameInfoList {

    @JsonFieldName("gameList")
    public List<GameInfo> gameInfoList;

    @JsonFieldName("imageUrl")
    public String cover;

    /**
     * No JSON mapping: this is filled only through setCoverBitmap. It is held in memory for as
     * long as this list object lives.
     */
    public Bitmap coverBitmap;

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
