/*
 * Aggregates what one game's detail page shows: basic info, booking, recharge and time-limited
 * discounts, gift package, strategy, service, top-up, coupon and trade lists, and several totals,
 * mostly read from JSON by Gson. clone merges another instance into this one and copies only
 * values that are present, so the incoming object fills in just what it has. The Parcelable
 * support carries only the gift package list. writeToParcel writes that list and the Parcel
 * constructor reads it back, leaving every other field at its default.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.CollectionUtil;

public class GameDetailInfo implements Parcelable {

    /**
     * Reads back only the list written by writeToParcel; the GiftPkgInfo class loader lets the
     * parcel rebuild the list items.
     */
    public GameDetailInfo(Parcel in) {
        giftPkgInfoList = new ArrayList();
        in.readList(giftPkgInfoList, GiftPkgInfo.class.getClassLoader());
    }

    @SerializedName("gamePackageList")
    public List<GiftPkgInfo> giftPkgInfoList;

    @SerializedName("meterialList")
    public List<GameStrategyInfo> meterialList;

    @SerializedName("serviceList")
    public List<GameServiceInfo> serviceList;
    @SerializedName("vipInfoList")
    public List<GameTopUpInfo> gameTopUpInfo;
    public List<CouponActInfo> mCouponInfoList;
    @SerializedName("inventories")
    public List<TradeGameInfo> mTradeInfoList;

    public int totalMeterial;

    public int totalPackage;

    public int totalServer;

    @SerializedName("totalMsg")
    public int totalMsg;

    @SerializedName("totalWelfare")
    public int totalWelfare;

    //预约
    @SerializedName("bookingGameInfo")
    public BookingGameInfo bookingGameInfo;

    //充值折扣
    @SerializedName("rechargeDiscountInfo")
    public FirstDiscountInfo firstDiscountInfo;

    //限时折扣
    @SerializedName("timeLimitGameInfo")
    public DiscountLimitInfo discountLimitInfo;

    /**
     * Has no annotation; setServerTime ignores null, so once set, the value is never cleared
     * through the setter.
     */
    public String serverTime;

    //游戏基础信息
    @SerializedName("gameDetailedInfo")
    public GameInfo gameBasicInfo;

    public GameDetailInfo() {
    }

    public BookingGameInfo getBookingGameInfo() {
        return bookingGameInfo;
    }

    public List<CouponActInfo> getCouponInfoList() {
        return mCouponInfoList;
    }

    public DiscountLimitInfo getDiscountLimitInfo() {
        return discountLimitInfo;
    }

    public FirstDiscountInfo getFirstDiscountInfo() {
        return firstDiscountInfo;
    }

    public GameInfo getGameBasicInfo() {
        return gameBasicInfo;
    }

    public List<GameStrategyInfo> getGameStrategyList() {
        return meterialList;
    }

    public List<GameTopUpInfo> getGameTopUpInfoList() {
        return gameTopUpInfo;
    }

    public List<GiftPkgInfo> getGiftPkgInfoList() {
        return giftPkgInfoList;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Returns 0 and logs the stack trace when serverTime is null or not a number, e.g. "abc";
     * "123" parses to 123.
     */
    public long getServerTimeByLong() {
        try {
            return Long.parseLong(serverTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public List<GameServiceInfo> getServiceList() {
        return serviceList;
    }

    public int getTotalMeterial() {
        return totalMeterial;
    }

    public int getTotalMsg() {
        return totalMsg;
    }

    public int getTotalPackage() {
        return totalPackage;
    }

    public int getTotalServer() {
        return totalServer;
    }

    public int getTotalWelfare() {
        return totalWelfare;
    }

    public List<TradeGameInfo> getTradeInfoList() {
        return mTradeInfoList;
    }

    public void setBookingGameInfo(BookingGameInfo bookingGameInfo) {
        this.bookingGameInfo = bookingGameInfo;
    }

    public void setCouponInfoList(List<CouponActInfo> couponInfoList) {
        mCouponInfoList = couponInfoList;
    }

    public void setDiscountLimitInfo(DiscountLimitInfo discountLimitInfo) {
        this.discountLimitInfo = discountLimitInfo;
    }

    public void setFirstDiscountInfo(FirstDiscountInfo firstDiscountInfo) {
        this.firstDiscountInfo = firstDiscountInfo;
    }

    public void setGameBasicInfo(GameInfo gameInfo) {
        gameBasicInfo = gameInfo;
    }

    public void setGameTopUpInfoList(List<GameTopUpInfo> gameTopUpInfoList) {
        gameTopUpInfo = gameTopUpInfoList;
    }

    public void setGiftPkgInfoList(List<GiftPkgInfo> giftPkgInfoList) {
        this.giftPkgInfoList = giftPkgInfoList;
    }

    public void setMeterialList(List<GameStrategyInfo> meterialList) {
        this.meterialList = meterialList;
    }

    public void setServerTime(String serverTime) {
        // A null argument is ignored, so clone cannot wipe an existing time when the source has
        // none.
        if (serverTime != null) {
            this.serverTime = serverTime;
        }
    }

    public void setServiceList(List<GameServiceInfo> serviceList) {
        this.serviceList = serviceList;
    }

    public void setTotalMeterial(int totalMeterial) {
        this.totalMeterial = totalMeterial;
    }

    public void setTotalPackage(int totalPackage) {
        this.totalPackage = totalPackage;
    }

    public void setTotalServer(int totalServer) {
        this.totalServer = totalServer;
    }

    public void setTradeInfoList(List<TradeGameInfo> tradeInfoList) {
        mTradeInfoList = tradeInfoList;
    }

    /**
     * Android uses this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GameDetailInfo> CREATOR
            = new Parcelable.Creator<GameDetailInfo>() {
        public GameDetailInfo createFromParcel(Parcel in) {
            return new GameDetailInfo(in);
        }

        public GameDetailInfo[] newArray(int size) {
            return new GameDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the gift package list; the Parcel constructor reads in this same order, so
        // any field added here needs a matching read there.
        parcel.writeList(giftPkgInfoList);
    }

    /**
     * Merges from another instance; it overloads rather than overrides Object.clone because it
     * takes a parameter. Each object field is copied only when non-null, each list only when
     * CollectionUtil.isEmpty returns false for it, and each total only when non-zero. References
     * are shared rather than copied, so both objects then point at the same lists.
     * firstDiscountInfo, totalMsg and totalWelfare are left untouched. Example: a source with
     * totalServer 3 and totalPackage 0 sets totalServer to 3 and keeps this object's totalPackage.
     */
    public void clone(GameDetailInfo gameDetailInfo) {
        // Runs unconditionally, but setServerTime drops a null value.
        setServerTime(gameDetailInfo.getServerTime());
        if (gameDetailInfo.getGameBasicInfo() != null) {
            setGameBasicInfo(gameDetailInfo.getGameBasicInfo());
        }
        if (gameDetailInfo.getBookingGameInfo() != null) {
            setBookingGameInfo(gameDetailInfo.getBookingGameInfo());
        }
        if (!CollectionUtil.isEmpty(gameDetailInfo.getGiftPkgInfoList())) {
            setGiftPkgInfoList(gameDetailInfo.getGiftPkgInfoList());
        }
        if (!CollectionUtil.isEmpty(gameDetailInfo.getGameStrategyList())) {
            setMeterialList(gameDetailInfo.getGameStrategyList());
        }
        if (!CollectionUtil.isEmpty(gameDetailInfo.getServiceList())) {
            setServiceList(gameDetailInfo.getServiceList());
        }
        if (!CollectionUtil.isEmpty(gameDetailInfo.getGameTopUpInfoList())) {
            setGameTopUpInfoList(gameDetailInfo.getGameTopUpInfoList());
        }
        if (!CollectionUtil.isEmpty(gameDetailInfo.getCouponInfoList())) {
            setCouponInfoList(gameDetailInfo.getCouponInfoList());
        }
        if (!CollectionUtil.isEmpty(gameDetailInfo.getTradeInfoList())) {
            setTradeInfoList(gameDetailInfo.getTradeInfoList());
        }
        if (gameDetailInfo.getDiscountLimitInfo() != null) {
            setDiscountLimitInfo(gameDetailInfo.getDiscountLimitInfo());
        }
        if (gameDetailInfo.getTotalMeterial() != 0) {
            setTotalMeterial(gameDetailInfo.getTotalMeterial());
        }
        if (gameDetailInfo.getTotalPackage() != 0) {
            setTotalPackage(gameDetailInfo.getTotalPackage());
        }
        if (gameDetailInfo.getTotalServer() != 0) {
            setTotalServer(gameDetailInfo.getTotalServer());
        }

    }
}
