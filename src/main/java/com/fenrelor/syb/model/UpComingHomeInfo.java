/*
 * Holds the parsed upcoming-games page, made of a range string and three lists for banners, ranked
 * games and booking games. Gson fills each field from the key named in its annotation.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 想玩页面详情信息
 */
public class UpComingHomeInfo {

    @Expose
    @SerializedName("range")
    public String range;
    /**
     * The lists are set to null explicitly, so a key missing from the JSON leaves null rather than
     * an empty list. Callers must check for null before iterating.
     */
    @Expose
    @SerializedName("bannerList")
    public List<UpComingBannerInfo> bannerList = null;

    public String getRange() {
        return range;
    }

    @Expose
    @SerializedName("rankGameList")
    public List<UpComingRankGameInfo> rankGameList = null;

    @Expose
    @SerializedName("bookingGameList")
    public List<BookingGameInfo> bookingGameList = null;

    public void setRange(String range) {
        this.range = range;
    }

    public void setBannerList(List<UpComingBannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setRankGameList(List<UpComingRankGameInfo> rankGameList) {
        this.rankGameList = rankGameList;
    }

    public void setBookingGameList(List<BookingGameInfo> bookingGameList) {
        this.bookingGameList = bookingGameList;
    }

    public List<UpComingRankGameInfo> getRankGameList() {
        return rankGameList;
    }

    public List<UpComingBannerInfo> getBannerList() {
        return bannerList;
    }

    public List<BookingGameInfo> getBookingGameList() {
        return bookingGameList;
    }

}
