/*
 * Holds one entry of a home list as parsed by Gson: each JSON key is bound to a public field
 * through @SerializedName, and the getters, setters and all-fields constructor read or write those
 * same fields by reference. The type field can be compared with the integer constants declared
 * here. The other fields carry payloads of several shapes, from single URLs and ids to nested
 * lists and objects. Nothing in the class links a type value to the payload fields it fills, so
 * any of them may be null or zero.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  首页游戏列表中的一个item数据结构封装
 **/
public class GameItemInfo {
    
    /**
     * Item kinds are numbered 0 through 12 for comparison with type; no method here checks that
     * type holds one of them.
     */
    public final static int AD_TYPE = 1;
    public final static int GAME_TYPE = 0;
    public final static int VIDEO_TYPE = 2;
    public final static int TRADE_TYPE = 3;
    public final static int RANK_TYPE = 4;
    public final static int RESERVATION_TYPE = 5;// 预约item类型；
    public final static int THEME_TYPE = 6;
    public final static int IMAGE_TYPE = 7;
    public final static int MIX_1TO2_TYPE = 8;
    public final static int RECOMMEND_TYPE = 9;
    public final static int NEW_GAME_TYPE = 10;//新游新服
    public final static int SORT_TYPE = 11;//gameSort:游戏分类
    public final static int NEW_TRADER_TYPE = 12;

    @Expose
    @SerializedName("itemID")
    public int itemID;

    /**
     * Defaults to 0 when the JSON has no type key, and 0 is GAME_TYPE, so such an item reads as a
     * game item.
     */
    @Expose
    @SerializedName("type")
    public int type;
    
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName("jumpUrl")
    public String jumpUrl;

    @Expose
    @SerializedName("gameInfo")
    public GameInfo gameInfo;

    @Expose
    @SerializedName("videoUrl")
    public String videoUrl;

    @Expose
    @SerializedName("themeID")
    public int themeID;

    @Expose
    @SerializedName("inventories")
    public List<InventInfo> inventlist;

    /**
     * The key tradeList is bound to a single HomeTradeInfo object, not a list, so Gson fails if
     * the JSON value here is an array.
     */
    @Expose
    @SerializedName("tradeList")
    public HomeTradeInfo homeTradeInfo;
    
    @Expose
    @SerializedName("themeGameResp")
    public SpecialTopicInfoList.Detail gameThemeDetail ;

    @Expose
    @SerializedName("bookingGames")
    public List<BookingGameInfo> bookingGames;

    @Expose
    @SerializedName("gameRankList")
    public List<GameInfo> gameRankInfos;

    /**
     * Like tradeList, the key gameList holds one HomeGameItemInfo object rather than a JSON array.
     */
    @Expose
    @SerializedName("gameList")//首页游戏列表中，item提供的子游戏列表
    public HomeGameItemInfo homeGameItemInfo;

    /**
     * Neither this field nor any below it has a setter, and the same holds for homeTradeInfo and
     * homeGameItemInfo. Besides deserialization, they are set only through the all-fields
     * constructor or by writing the public field.
     */
    @Expose
    @SerializedName("gamerankType")
    public int gamerankType;
    @Expose
    @SerializedName("orders")
    public int orders;
    @Expose
    @SerializedName("rankInfo")
    public RankAttachInfo rankAttachInfo;
    @Expose
    @SerializedName("mix_1_2Info")
    public HomeMix1to2Info homeMix1to2Info;
    /**
     * The key mix_1_3Info maps to HomeMixRecommendInfo, which is read back through
     * getRecommendInfo.
     */
    @Expose
    @SerializedName("mix_1_3Info")
    public HomeMixRecommendInfo homeMixRecommendInfo;
    @Expose
    @SerializedName("gameSortList")
    public HomeSortInfo homeSortInfo;

    /**
     * Gson calls this no-argument constructor before filling fields from JSON, so every field
     * stays null or 0 unless a key sets it.
     */
    public GameItemInfo() {

    }

    // getter and setter
    public List<BookingGameInfo> getBookingGamelist() {
        // Getters hand back the stored reference, so changes made to a returned list are seen by
        // this item.
        return bookingGames;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public List<GameInfo> getGameRankList() {
        return gameRankInfos;
    }

    public HomeGameItemInfo getHomeGameItemInfo() {
        return homeGameItemInfo;
    }

    public HomeSortInfo getHomeSortInfo(){
        return homeSortInfo;
    }

    public HomeTradeInfo getHomeTradeInfo() {
        return homeTradeInfo;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }
    
    public List<InventInfo> getInventlist() {
        return inventlist;
    }
    
    public int getItemID() {
        return itemID;
    }
    
    public String getJumpUrl() {
        return jumpUrl;
    }

    public HomeMix1to2Info getMix1to2Info(){
        return homeMix1to2Info;
    }

    public int getOrders(){
        return orders;
    }

    public RankAttachInfo getRankAttachInfo(){
        return rankAttachInfo;
    }

    /**
     * Reads gamerankType; the getter name drops the game prefix.
     */
    public int getRankType(){
        return gamerankType;
    }

    public HomeMixRecommendInfo getRecommendInfo(){
        return homeMixRecommendInfo;
    }

    public SpecialTopicInfoList.Detail getThemeGameResp(){
        return gameThemeDetail ;
    }

    public int getThemeID() {
        return themeID;
    }

    public int getType() {
        return type;
    }
    
    public String getVideoUrl() {
        return videoUrl;
    }
    
    /**
     * Setters store the given reference as is, and passing null clears the field.
     */
    public void setBookingGamelist(List<BookingGameInfo> bookingGamelist) {
        this.bookingGames = bookingGamelist;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setGameRankList(List<GameInfo> gameRankList) {
        this.gameRankInfos = gameRankList;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInventlist(List<InventInfo> inventlist) {
        this.inventlist = inventlist;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
    public void setThemeGameResp(SpecialTopicInfoList.Detail gameThemeDetail){
        this.gameThemeDetail = gameThemeDetail ;
    }
    public void setThemeID(int themeID) {
        this.themeID = themeID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    
    /**
     * Assigns all 19 fields in parameter order, with no checks. Adjacent int parameters such as
     * itemID and type, or gamerankType and orders, compile in either order, so a swap at a call
     * site is not caught by the compiler.
     */
    public GameItemInfo(int itemID, int type,
                        String imageUrl, String jumpUrl, GameInfo gameInfo,
                        String videoUrl, int themeID, List<InventInfo> inventlist, HomeTradeInfo homeTradeInfo,
                        SpecialTopicInfoList.Detail gameThemeDetail,
                        List<BookingGameInfo> bookingGamelist, List<GameInfo> gameRankList, HomeGameItemInfo homeGameItemInfo, int gamerankType,
                        int orders, RankAttachInfo rankAttachInfo, HomeMix1to2Info
                                homeMix1to2Info, HomeMixRecommendInfo homeMixRecommendInfo, HomeSortInfo homeSortInfo) {
        this.itemID = itemID;
        this.type = type;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
        this.gameInfo = gameInfo;
        this.videoUrl = videoUrl;
        this.themeID = themeID;
        this.inventlist = inventlist;
        this.homeTradeInfo = homeTradeInfo;
        this.gameThemeDetail = gameThemeDetail ;
        this.bookingGames = bookingGamelist;
        this.gameRankInfos = gameRankList;
        this.homeGameItemInfo = homeGameItemInfo;
        this.gamerankType = gamerankType;
        this.orders = orders;
        this.rankAttachInfo = rankAttachInfo;
        this.homeMix1to2Info = homeMix1to2Info;
        this.homeMixRecommendInfo = homeMixRecommendInfo;
        this.homeSortInfo = homeSortInfo;
    }
    
    
    
    
}
