/*
 * Read-only Gson binding for one H5 announcement: id, title, content, link, rank, limit type and
 * count, platform flag and display type. The JSON key "type" fills showType. isPlatformBulletin is
 * an int rather than a boolean, so callers compare it to a number. There are no setters, so values
 * come only from parsing or the public fields.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class H5AnnouncementInfo {

    //公告id
    @SerializedName("id")
    public int id;

    //标题
    @SerializedName("title")
    public String  title;

    //内容
    @SerializedName("content")
    public String content;

    //链接地址
    @SerializedName("url")
    public String url;

    //等级
    @SerializedName("rank")
    public int rank;

    //限制类型
    @SerializedName("limitType")
    public int limitType;

    //平台公告
    @SerializedName("isPlatformBulletin")
    public int isPlatformBulletin;

    //展示类型
    @SerializedName("type")
    public int showType;

    //次数限制
    @SerializedName("limitTimes")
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
