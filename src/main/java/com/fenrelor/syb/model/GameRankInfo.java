package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;
import unnamed.FileNameUtils;

/**
 *  游戏排行榜的封装
 **/
public class GameRankInfo{
    
    @JsonFieldName("cover")
    public String cover;

    @JsonFieldName("gameList")
    public List<GameInfo> mGameInfoList;

    @JsonFieldName("gamerankType")
    public int gamerankType;

    public String getCover(){
        // Returns the cover passed through thumbnailUrl420, not the raw field. Read cover directly
        // to get the stored value.
        return FileNameUtils.thumbnailUrl420(cover);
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
