package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * Response holding one label with its games, plus a list of sorts. Both fields stay null until
 * filled.
 */
public class CateMoreInfo {

    @JsonFieldName(value = "gamelabelGameInfoLists")
    public CateLabelInfo mCateLabelInfo;

    @JsonFieldName(value = "gamelabelInfoList")
    public List<CateSortInfo> mCateSortInfos;

    public CateLabelInfo getCateLabelInfo() {
        return mCateLabelInfo;
    }

    public List<CateSortInfo> getCateSortInfos() {
        return mCateSortInfos;
    }

}
