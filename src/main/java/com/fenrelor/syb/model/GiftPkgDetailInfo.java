/*
 * Read-only Gson model of one top-up gift package detail: every field is @Expose-bound and has a
 * getter but no setter, so values come from the response as given. The nested gamePackageList
 * reuses GiftPkgInfo, whose own recLimit times are strings while the ones here are longs.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail of a top-up gift package (/rechargepackage/info): the game it belongs to, its discounts,
 * the package type and claim window, and the packages it holds.
 */
public class GiftPkgDetailInfo {

    @Expose
    @SerializedName(value = "gameName")
    public String gameName;

    /**
     * Four separate discount ints come back as given; this class does not combine or choose among
     * them.
     */
    @Expose
    @SerializedName(value = "discount")
    public int discount;

    @Expose
    @SerializedName(value = "limitDiscount")
    public int limitDiscount;

    @Expose
    @SerializedName(value = "originDiscount")
    public int originDiscount;

    @Expose
    @SerializedName(value = "rechargeDiscount")
    public int rechargeDiscount;

    @Expose
    @SerializedName(value = "gameSize")
    public String gameSize;

    @Expose
    @SerializedName(value = "gameCategory")
    public String gameCategory;

    @Expose
    @SerializedName(value = "gameShortIntroduction")
    public String gameShortIntroduction;

    @Expose
    @SerializedName(value = "iconUrl")
    public String iconUrl;

    @Expose
    @SerializedName(value = "gameBundleId")
    public String gameBundleId;

    @Expose
    @SerializedName(value = "platform")
    public String platform;

    /**
     * Unlike GiftPkgInfo, times here are numbers; a missing key yields 0.
     */
    @Expose
    @SerializedName(value = "startTime")
    public long startTime;

    /**
     * Kept raw; GiftPkgInfo.isLimitChargePkg compares its own copy of this type with 1 for the
     * windowed kind.
     */
    @Expose
    @SerializedName(value = "rechargepackageType")
    public int rechargepackageType;

    @Expose
    @SerializedName(value = "recLimitStartTime")
    public long recLimitStartTime;

    @Expose
    @SerializedName(value = "recLimitEndTime")
    public long recLimitEndTime;

    /**
     * Each element binds as a GiftPkgInfo; null when the key is absent, empty when the server
     * sends an empty array.
     */
    @Expose
    @SerializedName(value = "gamePackageList")
    public List<GiftPkgInfo> gamePackageList;

    public String getGameName() {
        return gameName;
    }

    public int getDiscount() {
        return discount;
    }

    public int getLimitDiscount() {
        return limitDiscount;
    }

    public int getOriginDiscount() {
        return originDiscount;
    }

    public int getRechargeDiscount() {
        return rechargeDiscount;
    }

    public String getGameSize() {
        return gameSize;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public String getGameShortIntroduction() {
        return gameShortIntroduction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public String getPlatform() {
        return platform;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getRechargepackageType() {
        return rechargepackageType;
    }

    public long getRecLimitStartTime() {
        return recLimitStartTime;
    }

    public long getRecLimitEndTime() {
        return recLimitEndTime;
    }

    /**
     * Returns the parsed list itself, so changes to it are seen by everyone holding this object.
     */
    public List<GiftPkgInfo> getGamePackageList() {
        return gamePackageList;
    }
}
