/*
 * Gson target that pairs one CateLabelInfo read from gamelabelGameInfoLists with the CateSortInfo
 * list read from gamelabelInfoList; either stays null when its key is absent.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CateMoreInfo {

    @SerializedName(value = "gamelabelGameInfoLists")
    public CateLabelInfo mCateLabelInfo;

    @SerializedName(value = "gamelabelInfoList")
    public List<CateSortInfo> mCateSortInfos;

    public CateLabelInfo getCateLabelInfo() {
        return mCateLabelInfo;
    }

    public List<CateSortInfo> getCateSortInfos() {
        return mCateSortInfos;
    }

}
