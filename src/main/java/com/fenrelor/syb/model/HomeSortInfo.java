/*
 * Gson model carrying the list of SortInfo entries found under the "infos" key. It has no setter,
 * so the list is fixed by deserialization or by the one-argument constructor.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class HomeSortInfo {

    @SerializedName("infos")
    @Expose
    public List<SortInfo> sortInfos;

    public List<SortInfo> getSortInfos() {
        return sortInfos;
    }

    public HomeSortInfo(List<SortInfo> sortInfos) {
        this.sortInfos = sortInfos;
    }

    /**
     * No-argument constructor so Gson can instantiate the class before filling sortInfos.
     */
    public HomeSortInfo(){}
}
