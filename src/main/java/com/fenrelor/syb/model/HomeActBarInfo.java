/*
 * Gson binding for the home page's bar list and activity list, read from the keys "barList" and
 * "actList". The accessors call them home bar and home activity lists, and either list is null
 * when its key is missing.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeActBarInfo {
    //barList
    @SerializedName("barList")
    public List<BarInfo> barInfoList;
    //actList
    @SerializedName("actList")
    public List<HomeActInfo> actInfoList;


    public List<HomeActInfo> getHomeActInfoList() {
        return actInfoList;
    }


    public List<BarInfo> getHomeBarInfoList() {
        return barInfoList;
    }


    public void setHomeActInfoList(List<HomeActInfo> homeActInfoList) {
        actInfoList = homeActInfoList;
    }

    public void setHomeBarInfoList(List<BarInfo> homeBarInfoList) {
        this.barInfoList = homeBarInfoList;
    }
}
