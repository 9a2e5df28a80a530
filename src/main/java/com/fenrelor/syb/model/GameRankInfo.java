/*
 * Holds one ranking: a cover image, its GameInfo list and an int ranking type. All three are
 * read-only here, since the class has no setters.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.ImageUrlBuilder;

/**
 *  游戏排行榜的封装
 **/
public class GameRankInfo{
    
    @SerializedName("cover")
    public String cover;

    @SerializedName("gameList")
    public List<GameInfo> mGameInfoList;

    @SerializedName("gamerankType")
    public int gamerankType;

    public String getCover(){
        // Returns the result of ImageUrlBuilder.thumbnailUrl420 on the stored cover, not the raw
        // field.
        return ImageUrlBuilder.thumbnailUrl420(cover);
    }
 
    public List<GameInfo> getGameInfoList(){
        return mGameInfoList;
    }

    /**
     * 获取排行榜类型
     */
    public int getGamerankType(){
        return gamerankType;
    }
}
