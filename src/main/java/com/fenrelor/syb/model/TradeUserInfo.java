/*
 * Holds a seller's profile and listing counters parsed by Gson from the JSON keys in its
 * annotations. It has only accessors and no logic. A counter missing from the JSON stays at the
 * int default of 0.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * 交易详情中 上架者信息
 */
public class TradeUserInfo {

    @SerializedName("userID")
    public int userID;

    @SerializedName("userName")
    public String userName;

    @SerializedName("phone")
    public String phone;

    /**
     * The three counters below are independent ints. Nothing here checks that they add up or that
     * they are non-negative.
     */
    @SerializedName("hasSoldCount")
    public int hasSoldCount;

    @SerializedName("obtainedCount")
    public int obtainedCount;

    @SerializedName("forSaleCount")
    public int forSaleCount;

    /**
     * A long taken straight from JSON. This class does not convert or format it, and its unit is
     * not shown here.
     */
    @SerializedName("sellerCreateTime")
    public long sellerCreateTime;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getHasSoldCount() {
        return hasSoldCount;
    }

    public void setHasSoldCount(int hasSoldCount) {
        this.hasSoldCount = hasSoldCount;
    }

    public int getObtainedCount() {
        return obtainedCount;
    }

    public void setObtainedCount(int obtainedCount) {
        this.obtainedCount = obtainedCount;
    }

    public int getForSaleCount() {
        return forSaleCount;
    }

    public void setForSaleCount(int forSaleCount) {
        this.forSaleCount = forSaleCount;
    }

    public long getSellerCreateTime() {
        return sellerCreateTime;
    }

    public void setSellerCreateTime(long sellerCreateTime) {
        this.sellerCreateTime = sellerCreateTime;
    }
}
