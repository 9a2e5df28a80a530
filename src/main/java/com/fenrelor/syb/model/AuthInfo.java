/*
 * Holds one signed-in account as a plain Gson model: server fields bind by their @SerializedName
 * keys, and the class is Serializable, so a whole record can go through Java serialization as one
 * object. Most fields have a getter; setters exist only for phone, the editable profile fields,
 * the pay-password flag, the certification status and the expiring integral balance.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * The signed-in account: tokens from /user/token_v2 and /user/register ("data"), the profile the
 * app keeps beside them, and pwd, the password hash kept locally for the automatic login.
 */
public class AuthInfo implements Serializable {

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("refreshToken")
    public String refreshToken;

    /** Lifetime of the access token in seconds. */
    @SerializedName("expiresIn")
    public long expiresIn;

    /** When the access token runs out (set by the login manager from expiresIn). */
    @SerializedName("expireTime")
    public Date expireTime;

    @SerializedName("userID")
    public String userID;

    @SerializedName("userName")
    public String userName;

    /**
     * Bound to the JSON key "TTAccount" exactly, capitals included; isTTAccount() reads it.
     */
    @SerializedName("TTAccount")
    public String TTAccount;

    @SerializedName("phone")
    public String phone;

    @SerializedName("channel")
    public String channel;

    @SerializedName("nickName")
    public String nickName;

    @SerializedName("avatarURL")
    public String avatarURL;

    @SerializedName("imgURL")
    public String imgURL;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("province")
    public String province;

    @SerializedName("city")
    public String city;

    @SerializedName("hasPayPassword")
    public boolean hasPayPassword;

    /**
     * Primitive fields such as this keep 0 or false when the key is absent from the JSON, which
     * cannot be told apart from an explicit zero or false.
     */
    @SerializedName("certificationStatus")
    public int certificationStatus;

    @SerializedName("expireIntegralBalance")
    public int expireIntegralBalance;

    /**
     * isRealNameCertifi, isAntiAddiction and isAdult have no accessors and are read through the
     * public fields.
     */
    @SerializedName("isRealNameCertifi")
    public boolean isRealNameCertifi;

    @SerializedName("isAntiAddiction")
    public boolean isAntiAddiction;

    @SerializedName("isAdult")
    public boolean isAdult;

    @SerializedName("firstSharedToday")
    public boolean firstSharedToday;

    @SerializedName("pwd")
    public String pwd;

    /**
     * No-arg constructor for Gson, which fills fields reflectively; every field starts at its Java
     * default (null, 0 or false) until set.
     */
    public AuthInfo() {
    }

    /** A stored account for the automatic login: its name and password hash. */
    public AuthInfo(String userName, String pwd) {
        // Only the name and hash are set; tokens and profile stay null or default, so
        // isTTAccount() is false for such a record.
        this.userName = userName;
        this.pwd = pwd;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getTTAccount() {
        return TTAccount;
    }

    /** Whether the account came from the TT platform (it has a TT account name). */
    public boolean isTTAccount() {
        // Null and the empty string both count as no TT account; any other text, even a single
        // space, counts as one, so " " gives true.
        return TTAccount != null && !TTAccount.isEmpty();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getChannel() {
        return channel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getImgURL() {
        return imgURL;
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

    public boolean getHasPayPassword() {
        return hasPayPassword;
    }

    public void setHasPayPassword(boolean hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    /**
     * There is no matching getter, so readers use the public field.
     */
    public void setExpireIntegralBalance(int expireIntegralBalance) {
        this.expireIntegralBalance = expireIntegralBalance;
    }

    public boolean isFirstSharedToday() {
        return firstSharedToday;
    }
}
