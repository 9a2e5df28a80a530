package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the coupon verify request (identifier GIFT_PACKS_V2): the novice gift-pack activity,
 * its coupon, the game it is for, the float's thumbnail and whether this user already gained it.
 */
public class CouponActVerifyInfo {

    @Expose
    @SerializedName(value = "actId")
    public int actId;

    @Expose
    @SerializedName(value = "couponInfo")
    public CouponActInfo couponInfo;

    @Expose
    @SerializedName(value = "gameInfo")
    public GameInfo gameInfo;

    @Expose
    @SerializedName(value = "thumbnailsUrl")
    public String thumbnailsUrl;

    @Expose
    @SerializedName(value = "gained")
    public boolean gained;

    public int getActId() {
        return actId;
    }

    public CouponActInfo getCouponInfo() {
        return couponInfo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    public boolean isGained() {
        return gained;
    }
}
