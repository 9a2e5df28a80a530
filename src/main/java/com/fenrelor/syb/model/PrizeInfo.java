/*
 * Prize model that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Besides plain accessors, it derives a rounded remaining-stock percentage, checks
 * that delivery details are complete, and decrements stock locally. writeToParcel and the Parcel
 * constructor must stay in the same field order. The nested ExchangeResult and NeedLogin classes
 * hold result and login data. The nested NeedLogin class fills its fields only through its
 * constructor.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils2;

/**
 * 奖品model
 */
public class PrizeInfo implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    /**
     * credits is filled from the JSON key "amount", and cover (below) from "imageUrl".
     */
    @SerializedName("amount")
    public long credits;
    @SerializedName("price")
    public long price;
    @SerializedName("surplus")
    public int surplus;
    @SerializedName("imageUrl")
    public String cover;
    @SerializedName("descriptionUrl")
    public String descriptionUrl;
    //  兑换码
    public String redeemCode;
    //  收件人
    @SerializedName("consignee")
    public String name;
    //  收件人电话
    @SerializedName("phone")
    public String phoneNumber;
    //  收货地址
    @SerializedName("address")
    public String address;
    //  奖品总量
    @SerializedName("total")
    public int total;
    //用户积分
    public long userPoints;

    public PrizeInfo(){}

    public String getAddress() {
        return address;
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor and to create typed
     * arrays.
     */
    public static final Creator<PrizeInfo> CREATOR = new Creator<PrizeInfo>() {
        @Override
        public PrizeInfo createFromParcel(Parcel source) {
            return new PrizeInfo(source);
        }

        @Override
        public PrizeInfo[] newArray(int size) {
            return new PrizeInfo[size];
        }
    };

    /**
     * Returns the URL derived by ImageUrlBuilder.thumbnailUrl75; getCoverOrigin returns the
     * unmodified value.
     */
    public String getCover() {
        return ImageUrlBuilder.thumbnailUrl75(cover);
    }

    public String getCoverOrigin() {
        return cover;
    }

    public long getCredits() {
        return credits;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns surplus as a share of total, rounded half-up. For example, 3 of 7 gives 42.86 + 0.5,
     * which is 43. A tiny positive remainder that rounds to 0 is raised to 1: 1 of 1000 gives 0.1
     * + 0.5 = 0.6, cast to 0, so the method returns 1. A total of 0 returns 0 before any division.
     */
    public int getLeftPercent() {
        if (total == 0) {
            return 0;
        }
        int lever = (int) (surplus * 100f / total + 0.5f);
        if (lever == 0 && surplus > 0) {
            return 1;
        }
        return lever;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getPrice() {
        return price;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public int getSurplus() {
        return surplus;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public long getUserPoints() {
        return userPoints;
    }

    /**
     * True only when name, phone number and address are all non-empty according to
     * StringUtils2.isEmpty.
     */
    public boolean hasPrizeReceivingMsg() {
        if (StringUtils2.isEmpty(name) || StringUtils2.isEmpty(phoneNumber) || StringUtils2.isEmpty(address)) {
            return false;
        }
        return true;
    }

    public boolean isCardType() {
        return type == 3;
    }

    public boolean isMaterialType() {
        return type == 2;
    }

    /**
     * Compares ids only, ignoring every other field; a null argument throws NullPointerException.
     */
    public boolean isSamePrize(PrizeInfo prizeInfo) {
        return this.id == prizeInfo.id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    /**
     * Decrements stock by one but returns without change when surplus is already 0.
     */
    public void setSurplusConsume() {
        if (surplus == 0) {
            return;
        }
        surplus--;
    }

    public void setUserPoints(long userPoints) {
        this.userPoints = userPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field, or values land in the
        // wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeLong(this.credits);
        dest.writeLong(this.price);
        dest.writeInt(this.surplus);
        dest.writeString(this.cover);
        dest.writeString(this.descriptionUrl);
        dest.writeInt(this.type);
        dest.writeString(this.redeemCode);
        dest.writeString(this.name);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.address);
        dest.writeInt(this.total);
        dest.writeLong(this.userPoints);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, from id through userPoints.
     */
    public PrizeInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.credits = in.readLong();
        this.price = in.readLong();
        this.surplus = in.readInt();
        this.cover = in.readString();
        this.descriptionUrl = in.readString();
        this.type = in.readInt();
        this.redeemCode = in.readString();
        this.name = in.readString();
        this.phoneNumber = in.readString();
        this.address = in.readString();
        this.total = in.readInt();
        this.userPoints = in.readLong();
    }

    /**
     * 兑换结果model
     */
    public static class ExchangeResult {
        public String message;
        public int type;
        public int code;

        public String getMessage() {
            return message;
        }

        public int getType() {
            return type;
        }

        /**
         * True only when code equals 2.
         */
        public boolean isNeedPopup() {
            return code == 2;
        }
    }

    /**
     * 登录json
     */
    public static class NeedLogin {

        /**
         * userCredits is a long while expireIntegralBalance is an int; all three fields are set
         * together by the constructor.
         */
        public long getUserCredits() {
            return userCredits;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserCredits(long userCredits) {
            this.userCredits = userCredits;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long userCredits;

        public String userName;
        public int expireIntegralBalance;

        public int getExpireIntegralBalance() {
            return expireIntegralBalance;
        }

        public NeedLogin(long userCredits, String userName, int expireIntegralBalance) {
            this.userCredits = userCredits;
            this.userName = userName;
            this.expireIntegralBalance = expireIntegralBalance;
        }
    }

}
