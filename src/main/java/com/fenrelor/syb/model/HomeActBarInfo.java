package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * Bar and activity lists for the home page. The getter names differ from the JSON keys "barList"
 * and "actList".
 */
public class HomeActBarInfo {
    //barList
    @JsonFieldName("barList")
    public List<BarInfo> barInfoList;
    //actList
    @JsonFieldName("actList")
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
