/*
 * Holds the signed-in user's profile and account totals. Gson parses them from the JSON keys in
 * each annotation. The class has only accessors, with no conversion or checks, and a nested empty
 * UnLogin type sits alongside it.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserExtraInfo {

    @Expose
    @SerializedName("userName")
    public String userName;

    @Expose
    @SerializedName("phone")
    public String phone;

    /**
     * Kept as a String, unlike the int totals below. Callers must parse it before doing any
     * arithmetic, and parsing can fail if the text is not a number.
     */
    @Expose
    @SerializedName("totalGame")
    public String totalGame;

    @Expose
    @SerializedName("totalPackage")
    public int totalPackage;

    @Expose
    @SerializedName("totalCoupon")
    public int totalCoupon;

    @Expose
    @SerializedName("balance")
    public int balance;

    /**
     * Has a getter but no setter, unlike most fields here. It changes only through Gson or direct
     * field access.
     */
    @Expose
    @SerializedName("expireIntegralBalance")
    public int expireIntegralBalance;

    @Expose
    @SerializedName("avatarURL")
    public String avatarURL;

    @Expose
    @SerializedName("nickName")
    public String nickName;

    @Expose
    @SerializedName("birthday")
    public String birthday;

    @Expose
    @SerializedName("province")
    public String province;

    @Expose
    @SerializedName("city")
    public String city;

    /**
     * An int code whose values are not interpreted anywhere in this class.
     */
    @Expose
    @SerializedName("certificationStatus")
    public int certificationStatus;

    @Expose
    @SerializedName("firstSharedToday")
    public boolean firstSharedToday;

    @SerializedName("latestTime")
    public String latestTime;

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

    public String getTotalGame() {
        return totalGame;
    }

    public void setTotalGame(String totalGame) {
        this.totalGame = totalGame;
    }

    public int getTotalPackage() {
        return totalPackage;
    }

    public void setTotalPackage(int totalPackage) {
        this.totalPackage = totalPackage;
    }

    public int getTotalCoupon() {
        return totalCoupon;
    }

    public void setTotalCoupon(int totalCoupon) {
        this.totalCoupon = totalCoupon;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getExpireIntegralBalance() {
        return expireIntegralBalance;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public boolean isFirstSharedToday() {
        return firstSharedToday;
    }

    public void setFirstSharedToday(boolean firstSharedToday) {
        this.firstSharedToday = firstSharedToday;
    }

    public String getLatestTime() {
        return latestTime;
    }

    /**
     * Holds no fields, so an instance conveys nothing beyond its type.
     */
    public static class UnLogin {
    }
}
