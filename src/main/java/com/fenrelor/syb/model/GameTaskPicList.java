package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * One page of task user entries.
 */
public class GameTaskPicList {

    @JsonFieldName("pageSize")
    public int pageSize;

    /**
     * The key "pageNo" fills pageNum.
     */
    @JsonFieldName("pageNo")
    public int pageNum;

    /**
     * The key "data" holds the user entries.
     */
    @JsonFieldName("data")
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
