/*
 * Holds one transaction record that Gson decodes from the keys c_time, name, type, id and
 * duration, plus a showHeader flag that list code sets record by record. The type field is
 * compared against the EXPEND and INCOME constants, and since every field is public, callers may
 * read it directly or through the getters.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CGTimeInfo {

    /**
     * 支出
     */
    public final static int EXPEND = 1;
    /**
     * 收入
     */
    public final static int INCOME = 2;
    /**
     * 交易时间
     */
    @SerializedName(value = "c_time")
    @Expose
    public String time;

    /**
     * 交易内容Id
     */
    @SerializedName(value = "name")
    @Expose
    public int name;

    /**
     * 类型,1:支出，2：收入
     */
    @SerializedName(value = "type")
    @Expose
    public int type;
    /**
     * 记录id
     */
    @SerializedName(value = "id")
    @Expose
    public int id;

    /**
     * 交易天数
     */
    @SerializedName(value = "duration")
    @Expose
    public int duration;


    /**
     * 是否需要显示showHeader
     */
    public boolean showHeader = false;


    public int getDuration() {
        return duration;
    }

    public int getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setName(int name) {
        this.name = name;
    }

    /**
     * showHeader has no @SerializedName or @Expose and starts false, so each record that
     * should show a header must be set here.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
