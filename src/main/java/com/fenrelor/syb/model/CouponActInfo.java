/*
 * Describes a coupon activity read by Gson, with its coupons under couponList, and adds boolean
 * views over 0/1 int fields: gainable through getGainable, splitable through isSplitable, and
 * status through isGained and setGained. isFirst is local state outside the JSON. cloneData copies
 * a subset of fields from another instance, and limitAmount is formatted for display through
 * StringUtils2.formatMoney.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.StringUtils2;

public class CouponActInfo {

    @Expose
    @SerializedName(value = "actId")
    public int actId;

    @Expose
    @SerializedName(value = "actTitle")
    public String actTitle;

    @Expose
    @SerializedName(value = "activityUrl")
    public String activityUrl;

    @Expose
    @SerializedName(value = "amount")
    public long amount;

    @SerializedName(value = "couponCount")
    public int couponCount;

    @SerializedName(value = "couponDescribe")
    public String couponDescribe;

    @Expose
    @SerializedName(value = "couponName")
    public String couponName;

    @SerializedName(value = "description")
    public String description;

    @SerializedName(value = "effectiveDays")
    public int effectiveDays;

    @Expose
    @SerializedName(value = "endTime")
    public long endTime;

    @SerializedName(value = "gainable")
    public int gainable;

    @Expose
    @SerializedName(value = "gameIds")
    public String gameIds;

    @Expose
    @SerializedName(value = "imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName(value = "limitAmount")
    public long limitAmount;

    @SerializedName(value = "multipleGame")
    public int multipleGame;

    @SerializedName(value = "platform")
    public String platform;

    @SerializedName(value = "recLimitEndTime")
    public long recLimitEndTime;

    @SerializedName(value = "recLimitStartTime")
    public long recLimitStartTime;

    @SerializedName(value = "rechargepackageType")
    public int rechargepackageType;

    @Expose
    @SerializedName(value = "ruleId")
    public int ruleId;

    @Expose
    @SerializedName(value = "splitable")
    public int splitable;

    @SerializedName(value = "startTime")
    public long startTime;

    @Expose
    @SerializedName(value = "status")
    public int status;

    @Expose
    @SerializedName(value = "summary")
    public String summary;

    @Expose
    @SerializedName(value = "thumbnailsUrl")
    public String thumbnailsUrl;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "couponList")
    public List<CouponInfo> mCouponInfoList;

    /**
     * Not mapped from JSON; it defaults to false and changes only through setFirst.
     */
    public boolean isFirst;

    /**
     * Copies only actId, title, startTime, endTime, splitable, gainable and platform, and leaves
     * every other field of this object as it was. splitable and gainable pass through their
     * boolean getters and back, so any source value other than 1, such as 2, arrives here as 0. A
     * null from throws NullPointerException at the first getter.
     */
    public void cloneData(CouponActInfo from) {
        this.setActId(from.getActId());
        this.setTitle(from.getTitle());
        this.setStartTime(from.getStartTime());
        this.endTime = from.getEndTime();
        this.splitable = from.isSplitable() ? 1 : 0;
        this.gainable = from.getGainable() ? 1 : 0;
        this.platform = from.platform;
    }

    public int getActId() {
        return actId;
    }

    public String getActTitle() {
        return actTitle;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public long getAmount() {
        return amount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getCouponDescribe() {
        return couponDescribe;
    }

    public List<CouponInfo> getCouponInfoList() {
        return mCouponInfoList;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDescription() {
        return description;
    }

    public int getEffectiveDays() {
        return effectiveDays;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * True only for exactly 1; 0 and any other value read as false.
     */
    public boolean getGainable() {
        return gainable == 1;
    }

    public String getGameIds() {
        return gameIds;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getLimitAmountByLong() {
        return limitAmount;
    }

    /**
     * Formatting is left to StringUtils2.formatMoney; getLimitAmountByLong returns the same value
     * unformatted.
     */
    public String getLimitAmountByString() {
        return StringUtils2.formatMoney(limitAmount);
    }

    public int getMultipleGame() {
        return multipleGame;
    }

    public String getPlatform() {
        return platform;
    }

    public long getRecLimitEndTime() {
        return recLimitEndTime;
    }

    public long getRecLimitStartTime() {
        return recLimitStartTime;
    }

    public int getRechargepackageType() {
        return rechargepackageType;
    }

    public int getRuleId() {
        return ruleId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * Reads status, not gainable: status 1 means gained, and setGained writes 1 or 0 back.
     */
    public boolean isGained() {
        return status == 1;
    }

    /**
     * Checks for the exact lowercase text h5; a null platform returns false instead of throwing,
     * and an upper-case H5 does not match.
     */
    public boolean isH5() {
        return platform != null && platform.equals("h5");
    }

    /**
     * Only splitable 1 returns true, and cloneData copies the field through this method.
     */
    public boolean isSplitable() {
        return splitable == 1;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffectiveDays(int effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Writes only 1 or 0, so any other status value from JSON is lost once this is called.
     */
    public void setGained(boolean isGained) {
        this.status = isGained ? 1 : 0;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRecLimitEndTime(long recLimitEndTime) {
        this.recLimitEndTime = recLimitEndTime;
    }

    public void setRecLimitStartTime(long recLimitStartTime) {
        this.recLimitStartTime = recLimitStartTime;
    }

    public void setRechargepackageType(int rechargepackageType) {
        this.rechargepackageType = rechargepackageType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
