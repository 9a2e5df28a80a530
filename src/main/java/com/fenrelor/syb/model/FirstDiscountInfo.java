/*
 * Holds a recharge discount offer from JSON as raw ints and formats them for display. Durations
 * become whole hours, and discounts become one-decimal strings, with 0 discounts mapped to null.
 * Setters let callers build or change an instance without JSON.
 */
package com.fenrelor.syb.model;

import java.util.Locale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*************************************************
 * 描述：充值折扣
 *************************************************/
public class FirstDiscountInfo {
    @SerializedName("discountStatus")
    @Expose
    public int discountStatus;
    @SerializedName("duration")
    @Expose
    public int duration;
    @SerializedName("originDiscount")
    @Expose
    public int originDiscount;
    @SerializedName("rechargeDiscount")
    @Expose
    public int rechargeDiscount;

    public int getDiscountStatus() {
        return discountStatus;
    }

    /**
     * 小时
     */
    public String getDurationTime() {
        // Divides the seconds by 3600 and rounds half up to a whole number, e.g. 5400 gives 1.5
        // and prints "2", while 0 prints "0".
        return String.format(Locale.getDefault(), "%.0f", duration / 3600F);
    }

    /**
     * 原游戏折扣
     */
    public String getOriginDiscount() {
        // A 0 value returns null, so callers must null-check before display; otherwise 75 prints
        // as "7.5".
        return originDiscount == 0 ? null : String.format("%.1f", originDiscount / 10.0);
    }

    /**
     * 充值折扣
     */
    public String getRechargeDiscount() {
        // Follows the same rule as getOriginDiscount: 0 gives null and 90 gives "9.0".
        return rechargeDiscount == 0 ? null : String.format("%.1f", rechargeDiscount / 10.0);
    }

    public void setDiscountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }

    /**
     * Takes raw seconds; getDurationTime gives hours.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOriginDiscount(int originDiscount) {
        this.originDiscount = originDiscount;
    }

    public void setRechargeDiscount(int rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }
}
