package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * Announcement record.
 */
public class H5AnnouncementInfo {

    //公告id
    @JsonFieldName("id")
    public int id;

    //标题
    @JsonFieldName("title")
    public String  title;

    //内容
    @JsonFieldName("content")
    public String content;

    //链接地址
    @JsonFieldName("url")
    public String url;

    //等级
    @JsonFieldName("rank")
    public int rank;

    //限制类型
    @JsonFieldName("limitType")
    public int limitType;

    //平台公告
    @JsonFieldName("isPlatformBulletin")
    public int isPlatformBulletin;

    //展示类型
    @JsonFieldName("type")
    public int showType;

    //次数限制
    @JsonFieldName("limitTimes")
    public int limitTimes;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getIsPlatformBulletin() {
        return isPlatformBulletin;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public int getLimitType() {
        return limitType;
    }

    public int getRank() {
        return rank;
    }

    public int getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
