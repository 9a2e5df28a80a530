/*
 * One coupon as read by Gson; it implements Serializable, and all its fields are primitives or
 * Strings. Most mapped fields carry @Expose, but platform, gainable and ctime do not, so a Gson
 * that requires @Expose skips them. showDetail is local state that defaults to false. Several
 * fields that look numeric, such as id, type and status, are strings.
 */
package com.fenrelor.syb.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CouponInfo implements Serializable {
    @Expose
    @SerializedName(value = "id")
    public String id;
    @Expose
    @SerializedName(value = "name")
    public String name;
    @Expose
    @SerializedName(value = "type")
    public String type;
    @Expose
    @SerializedName(value = "amount")
    public long amount;
    @Expose
    @SerializedName(value = "status")
    public String status;
    @Expose
    @SerializedName(value = "effectiveDate")
    public long effectiveDate;
    @Expose
    @SerializedName(value = "expiryDate")
    public long expiryDate;
    @Expose
    @SerializedName(value = "spendingTime")
    public long spendingTime;
    @Expose
    @SerializedName(value = "comment")
    public String comment;
    @Expose
    @SerializedName(value = "detail")
    public String detail;
    @Expose
    @SerializedName(value = "summary")
    public String summary;
    @Expose
    @SerializedName(value = "limitAmount")
    public long limitAmount;
    @Expose
    @SerializedName(value = "gameIds")
    public String gameIds;
    @Expose
    @SerializedName(value = "gameNames")
    public String gameNames;
    @SerializedName(value = "platform")
    public String platform;
    @SerializedName(value = "gainable")
    public int gainable;
    @SerializedName(value = "ctime")
    public long ctime;


    /**
     * Not in the JSON; it defaults to false and changes through setShowDetail.
     */
    public boolean showDetail;

    public long getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public long getCtime() {
        return ctime;
    }

    public String getDetail() {
        return detail;
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public String getGameIds() {
        return gameIds;
    }

    public String getGameNames() {
        return gameNames;
    }

    public String getId() {
        return id;
    }

    public long getLimitAmount() {
        return limitAmount;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    public long getSpendingTime() {
        return spendingTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    /**
     * Unlike CouponActInfo.isGained, which reads status, this reads gainable, and it is true only
     * when gainable is exactly 1.
     */
    public boolean isGained() {
        return gainable == 1;
    }

    /**
     * Matches only the exact lowercase text h5 and returns false for a null platform.
     */
    public boolean isH5() {
        return platform != null && platform.equals("h5");
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    /**
     * Writes gainable as 1 or 0, the values isGained reads; the status string is left untouched.
     */
    public void setGained(boolean isGained) {
        this.gainable = isGained ? 1:0;

    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
}
