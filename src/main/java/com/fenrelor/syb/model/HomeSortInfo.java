package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;
import unnamed.JsonMarker;

public class HomeSortInfo {

    @JsonFieldName("infos")
    @JsonMarker
    public List<SortInfo> sortInfos;

    public List<SortInfo> getSortInfos() {
        return sortInfos;
    }

    public HomeSortInfo(List<SortInfo> sortInfos) {
        this.sortInfos = sortInfos;
    }

    /**
     * Leaves sortInfos null until the "infos" list is filled in, so getSortInfos can return null.
     */
    public HomeSortInfo(){}
}
