/*
 * One sort area parsed by Gson: its name and id plus the CateLabelInfo entries under
 * gamelabelInfoList. CateLabelInfo.gamesortId is not read from JSON, so the labels in this list
 * keep 0 there until it is set.
 */
package com.fenrelor.syb.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import unnamed.UpComingGameItem;

public class CateSortInfo extends UpComingGameItem {
    //专区名称
    @SerializedName(value = "gamesortName")
    public String gamesortName;
    //专区ID
    @SerializedName(value = "gamesortId")
    public int gamesortId;
    @SerializedName(value = "gamelabelInfoList")
    public ArrayList<CateLabelInfo> gamelabelInfoList;

    public CateSortInfo() {
    }

    public ArrayList<CateLabelInfo> getGamelabelInfoList() {
        return gamelabelInfoList;
    }


    public int getGamesortId() {
        return gamesortId;
    }

    public String getGamesortName() {
        return gamesortName;
    }
}
