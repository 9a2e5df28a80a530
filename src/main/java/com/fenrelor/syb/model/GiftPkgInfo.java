/*
 * Models a gift or recharge package as a Serializable Gson bean and derives a few answers from raw
 * fields: the numeric threshold from packageAmounts text, whether it was claimed, and which
 * package kind it is. isLimitChargePkg builds on isChargePkg, so a limited package must first have
 * a nonzero rechargepackageId. Setters exist only for the remaining count, the redeem code and the
 * bundle id.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift package (/gamepackage/*) or recharge package (rechargepackageId set): what it holds, how
 * many are left, how it is claimed and, once claimed, its redeem code. Times are seconds, as text.
 */
public class GiftPkgInfo implements Serializable {

    @SerializedName("packageId")
    public int packageId;

    @SerializedName("packageName")
    public String packageName;

    @SerializedName("packageContent")
    public String packageContent;

    /** 1: limited to users who reach packageAmounts. */
    @SerializedName("packageType")
    public int packageType;

    @SerializedName("packageMetho")
    public String packageMetho;

    @SerializedName("packageRanges")
    public String packageRanges;

    @SerializedName("packageAmounts")
    public String packageAmounts;

    @SerializedName("packageRemain")
    public int packageRemain;

    @SerializedName("packageTotal")
    public int packageTotal;

    /**
     * total is text while packageTotal is an int; they are separate keys and neither is derived
     * from the other here.
     */
    @SerializedName("total")
    public String total;

    /**
     * Null when the response omits it; setRedeemCode replaces it in place.
     */
    @SerializedName("redeemCode")
    public String redeemCode;

    @SerializedName("expTime")
    public String expTime;

    @SerializedName("gameId")
    public int gameId;

    @SerializedName("gameName")
    public String gameName;

    @SerializedName("gameBundleId")
    public String gameBundleId;

    @SerializedName("iconUrl")
    public String iconUrl;

    /** 0: not claimed yet. */
    @SerializedName("userReceiveStatus")
    public int userReceiveStatus;

    @SerializedName("rechargepackageId")
    public int rechargepackageId;

    /** 1: claimable for what is recharged between recLimitStartTime and recLimitEndTime. */
    @SerializedName("rechargepackageType")
    public int rechargepackageType;

    @SerializedName("recLimitStartTime")
    public String recLimitStartTime;

    @SerializedName("recLimitEndTime")
    public String recLimitEndTime;

    /**
     * Both descriptions bind under these exact keys; renaming the fields is fine as long as the
     * keys stay.
     */
    @SerializedName("discription1")
    public String discription1;

    @SerializedName("discription2")
    public String discription2;

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageContent() {
        return packageContent;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getPackageMetho() {
        return packageMetho;
    }

    public String getPackageRanges() {
        return packageRanges;
    }

    public String getPackageAmountsByString() {
        return packageAmounts;
    }

    /**
     * Parses the text as a double and truncates toward zero: " 12.9 " gives 12, "-1.5" gives -1,
     * and null, "abc" or "NaN" give 0. Values beyond int range clamp to Integer.MAX_VALUE or
     * MIN_VALUE by Java's narrowing rule.
     */
    public int getPackageAmountsByInt() {
        try {
            return packageAmounts == null ? 0 : (int) Double.parseDouble(packageAmounts.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getPackageRemain() {
        return packageRemain;
    }

    public void setPackageRemain(int packageRemain) {
        this.packageRemain = packageRemain;
    }

    public int getPackageTotal() {
        return packageTotal;
    }

    public String getTotal() {
        return total;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public String getExpTime() {
        return expTime;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public void setGameBundleId(String gameBundleId) {
        this.gameBundleId = gameBundleId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getUserReceiveStatus() {
        return userReceiveStatus;
    }

    /**
     * Any nonzero status counts as claimed, including negative or unknown codes; only 0 means not
     * claimed.
     */
    public boolean didReceived() {
        return userReceiveStatus != 0;
    }

    public int getRechargepackageId() {
        return rechargepackageId;
    }

    public String getRecLimitStartTime() {
        return recLimitStartTime;
    }

    public String getRecLimitEndTime() {
        return recLimitEndTime;
    }

    /**
     * A nonzero rechargepackageId, positive or not, marks a recharge package; 0, the default when
     * the key is absent, marks a plain gift package.
     */
    public boolean isChargePkg() {
        return rechargepackageId != 0;
    }

    /**
     * Needs both a recharge id and type 1; type 1 with id 0 still gives false.
     */
    public boolean isLimitChargePkg() {
        return isChargePkg() && rechargepackageType == 1;
    }

    public String getDiscription1() {
        return discription1;
    }

    public String getDiscription2() {
        return discription2;
    }
}
