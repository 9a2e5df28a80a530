/*
 * Collects each section of a home-page game feed from one JSON response into public fields:
 * banners, bars, activities, promoted, new, item and booking game lists, topics, time-limited
 * discounts and a search keyword. Two control strings count as true only when they equal "1".
 * serverTime is not among the constructor arguments, so callers set it. An instance is built
 * either by Gson through the empty constructor or in one step through the full constructor.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/*************************************************
 * 描述：游戏列表
 *************************************************/
public class FirstReqGameList {
    @SerializedName("bannerList")
    public List<BannerInfo> bannerList;
    @SerializedName("barList")
    public List<BarInfo> barList;
    @SerializedName("actList")
    public List<HomeActInfo> actList;
    /**
     * The JSON key differs from the field name, and Gson matches only the key string; a response
     * that uses another key leaves this field null.
     */
    @SerializedName("promoteGameList")
    public List<RecommendGameInfo> recommendGameInfoList;
    @SerializedName("newGameList")
    public List<NewGameInfo> newGameInfoList;
    @SerializedName("itemList")
    public List<GameItemInfo> gameItemList;
    @SerializedName("bookingGameList")
    public List<BookingGameInfo> bookingGameList;

    public String serverTime;

    @SerializedName("range")
    public String range;

    /**
     * "themeCtl" and "downloadCtl" feed fields with unrelated names, and they are read only
     * through the two boolean getters below.
     */
    @SerializedName("themeCtl")
    public String specialTopicBottom;

    @SerializedName("downloadCtl")
    public String showDownloadBtn;
    @SerializedName("themeInfoList")
    public List<SpecialTopicInfo> mSpecialTopicInfoList;

    @SerializedName("timeLimitDiscountGameList")
    public List<TimeLimitDiscountGameInfo> timeLimitDiscountGameList;

    //搜索框关键字
    @SerializedName("appSearchKeyWord")
    public String appSearchKeyWord;

    public String getAppSearchKeyWord() {
        return appSearchKeyWord;
    }

    /**
     * List getters return the stored list itself, not a copy, and give null when the key was
     * missing from the response.
     */
    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public List<BarInfo> getBarList() {
        return barList;
    }

    public List<BookingGameInfo> getBookingGameList() {
        return bookingGameList;
    }

    public List<GameItemInfo> getGameItemList() {
        return gameItemList;
    }

    public List<HomeActInfo> getHomeActInfoList() {
        return actList;
    }

    public List<NewGameInfo> getNewGameInfoList() {
        return newGameInfoList;
    }

    public String getRange() {
        return range;
    }

    public List<RecommendGameInfo> getRecommendGameInfoList() {
        return recommendGameInfoList;
    }

    public String getServerTime() {
        return serverTime;
    }

    public List<SpecialTopicInfo> getSpecialTopicInfoList() {
        return mSpecialTopicInfoList;
    }

    public List<TimeLimitDiscountGameInfo> getTimeLimitDiscountGameList() {
        return timeLimitDiscountGameList;
    }

    /**
     * Null-safe: any value other than the exact string "1", including null, "true" or " 1", gives
     * false.
     */
    public boolean isShowDownloadBtn() {
        return "1".equals(showDownloadBtn);
    }


    /**
     * Applies the same "1"-only test as isShowDownloadBtn to the themeCtl value.
     */
    public boolean isSpecialTopicBottom() {
        return "1".equals(specialTopicBottom);
    }

    public void setNewGameInfoList(List<NewGameInfo> newGameInfoList) {
        this.newGameInfoList = newGameInfoList;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setRecommendGameInfoList(List<RecommendGameInfo> recommendGameInfoList) {
        this.recommendGameInfoList = recommendGameInfoList;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setTimeLimitDiscountGameList(List<TimeLimitDiscountGameInfo> timeLimitDiscountGameList) {
        this.timeLimitDiscountGameList = timeLimitDiscountGameList;
    }

    /**
     * Assigns all thirteen arguments as given, with no copies or null checks; serverTime stays
     * null until setServerTime is called.
     */
    public FirstReqGameList(List<BannerInfo> bannerList, List<BarInfo> barList, List<HomeActInfo> actList,

                            List<RecommendGameInfo> recommendGameInfoList, List<NewGameInfo> newGameInfoList,

                            List<GameItemInfo> gameItemList, List<BookingGameInfo> bookingGameList, String range,

                            String specialTopicBottom, String showDownloadBtn, List<SpecialTopicInfo> specialTopicInfos,

                            List<TimeLimitDiscountGameInfo> timeLimitDiscountGameInfos, String appSearchKeyWord) {

        this.bannerList = bannerList;

        this.barList = barList;

        this.actList = actList;

        this.recommendGameInfoList = recommendGameInfoList;

        this.newGameInfoList = newGameInfoList;

        this.gameItemList = gameItemList;

        this.bookingGameList = bookingGameList;

        this.range = range;

        this.specialTopicBottom = specialTopicBottom;

        this.showDownloadBtn = showDownloadBtn;

        mSpecialTopicInfoList = specialTopicInfos;

        this.timeLimitDiscountGameList = timeLimitDiscountGameInfos;

        this.appSearchKeyWord = appSearchKeyWord;

    }

    /**
     * Gson uses this no-argument constructor when parsing and then writes the fields directly.
     */
    public FirstReqGameList() {

    }

}
