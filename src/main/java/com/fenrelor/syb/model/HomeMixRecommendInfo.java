/*
 * Recommendation block pairing a featured GameInfo with a title and a Mix1to2Info list. Gson
 * builds it through the no-argument constructor, while code can fill all three values through the
 * other one.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeMixRecommendInfo {
    @Expose
    @SerializedName("title")
    public String title;
    /**
     * This list has no @Expose, unlike title and gameInfo.
     */
    @SerializedName("infos")
    public List<Mix1to2Info> mix1to2Infos;

    @Expose
    @SerializedName("gameInfo")
    public GameInfo gameInfo;

    public HomeMixRecommendInfo() {

    }

    /**
     * Parameters run game, title, list, so the game comes first, unlike HomeMix1to2Info's
     * constructor, which starts with the image URL.
     */
    public HomeMixRecommendInfo(GameInfo gameInfo, String title, List<Mix1to2Info> mix1to2Infos) {

        this.gameInfo = gameInfo;
        this.title = title;
        this.mix1to2Infos = mix1to2Infos;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public List<Mix1to2Info> getMix1to2Infos() {
        return mix1to2Infos;
    }

    public String getTitle() {
        return title;
    }
}
