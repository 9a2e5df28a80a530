/*
 * Gson fills the order from the pay center's JSON using the names in each @SerializedName, and the
 * page writes the derived amounts back through the setters. Being Serializable, the whole object
 * can be written as one value, coupon lists included; that requires CouponInfo to be Serializable
 * too, or writing it throws NotSerializableException.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An order waiting for payment in the pay center (H5 game orders and the cat-fishing game's
 * orders): prices in yuan, the discount (10 = none) and its end, the wallet and the coupons that can
 * and cannot be used. couponSpend, walletSpend, remainFee and payChannel are worked out on the page.
 */
public class PayInfo implements Serializable {

    /**
     * Order number; unlike the order token it has a setter, so the page may replace the value the
     * server sent.
     */
    @SerializedName("orderNo")
    public String orderNo;

    /**
     * A getter but no setter, so only deserialization or direct access to the public field sets
     * it.
     */
    @SerializedName("token")
    public String token;

    @SerializedName("gameId")
    public int gameId;

    @SerializedName("type")
    public int type;

    @SerializedName("inventoryId")
    public int inventoryId;

    @SerializedName("inventoryName")
    public String inventoryName;

    /**
     * Prices are doubles, so they carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004, not
     * 0.3.
     */
    @SerializedName("cliPrice")
    public double cliPrice;

    @SerializedName("cliOrderPrice")
    public double cliOrderPrice;

    /**
     * Read through getDiscount only; there is no setter for it.
     */
    @SerializedName("discount")
    public double discount;

    /** 1: limited-time discount; 2, 3: first-recharge discounts. */
    @SerializedName("discountStatus")
    public int discountStatus;

    /** ms, like serverTime. */
    @SerializedName("limitDiscountEndTime")
    public long limitDiscountEndTime;

    /**
     * Both this and limitDiscountEndTime are in ms. An end of 1000090000 against a serverTime of
     * 1000000000 leaves 90000 ms, or 90 s of discount.
     */
    @SerializedName("serverTime")
    public long serverTime;

    @SerializedName("remainFee")
    public double remainFee;

    /**
     * Wallet balance in yuan; walletSpend holds the part of it applied to this order.
     */
    @SerializedName("wallet")
    public double wallet;

    @SerializedName("walletSpend")
    public double walletSpend;

    @SerializedName("couponSpend")
    public double couponSpend;

    /**
     * Either coupon list is null when the JSON omits it, because Gson leaves missing fields at
     * their default and neither getter substitutes an empty list.
     */
    @SerializedName("enableCoupons")
    public List<CouponInfo> enableCoupons;

    @SerializedName("disableCoupons")
    public List<CouponInfo> disableCoupons;

    @SerializedName("payChannel")
    public String payChannel;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getToken() {
        return token;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
    }

    public double getCliPrice() {
        return cliPrice;
    }

    public void setCliPrice(double cliPrice) {
        this.cliPrice = cliPrice;
    }

    public double getCliOrderPrice() {
        return cliOrderPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public int getDiscountStatus() {
        return discountStatus;
    }

    public long getLimitDiscountEndTime() {
        return limitDiscountEndTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public double getRemainFee() {
        return remainFee;
    }

    public void setRemainFee(double remainFee) {
        this.remainFee = remainFee;
    }

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    public double getWalletSpend() {
        return walletSpend;
    }

    public void setWalletSpend(double walletSpend) {
        this.walletSpend = walletSpend;
    }

    public double getCouponSpend() {
        return couponSpend;
    }

    public void setCouponSpend(double couponSpend) {
        this.couponSpend = couponSpend;
    }

    public List<CouponInfo> getEnableCoupons() {
        return enableCoupons;
    }

    public List<CouponInfo> getDisableCoupons() {
        return disableCoupons;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayChannel() {
        return payChannel;
    }
}
