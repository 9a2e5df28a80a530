/*
 * One page of task user entries as Gson reads it. The JSON key "pageNo" fills pageNum and "data"
 * fills userInfos, which stays null when the response has no "data".
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GameTaskPicList {

    @SerializedName("pageSize")
    public int pageSize;

    @SerializedName("pageNo")
    public int pageNum;

    @SerializedName("data")
    public List<TaskUserInfo> userInfos;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<TaskUserInfo> getUserInfos() {
        return userInfos;
    }
}
