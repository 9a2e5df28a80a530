/*
 * Holds one product detail response as Gson fills it. The listed item comes from "inventory",
 * other listings from "other", the seller's stats from "userStat" and the game from "gameInfo".
 * Getters and setters only pass references through, so callers share the same lists and objects.
 * The nested game record can be turned into a standalone GameInfo through toGameInfo, which is the
 * only logic in the class.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Two fields differ from their JSON keys, so renaming a key means changing the SerializedName
 * string, not the field.
 */
public class ProductDetailInfo {

    /**
     * Filled from the "other" array and left null when that key is absent, so callers must check
     * before iterating.
     */
    @SerializedName("other")
    public List<TradeGameInfo> tradesOther;

    @SerializedName("userStat")
    public TradeUserInfo userStat;

    @SerializedName("gameInfo")
    public ProductGameInfo gameInfo;

    /**
     * The "inventory" object lands here, with the same type as the entries in tradesOther.
     */
    @SerializedName("inventory")
    public TradeGameInfo product;

    public ProductGameInfo getGameInfo() {
        return gameInfo;
    }

    public TradeGameInfo getProduct() {
        return product;
    }

    public List<TradeGameInfo> getTradesOther() {
        return tradesOther;
    }

    public TradeUserInfo getUserStat() {
        return userStat;
    }

    /**
     * Setters replace references only; nothing here validates or copies the argument.
     */
    public void setGameInfo(ProductGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setProduct(TradeGameInfo product) {
        this.product = product;
    }

    public void setTradesOther(List<TradeGameInfo> tradesOther) {
        this.tradesOther = tradesOther;
    }

    public void setUserStat(TradeUserInfo userStat) {
        this.userStat = userStat;
    }

    /**
     * A non-static inner class, so instances made with new need an enclosing ProductDetailInfo.
     */
    public class ProductGameInfo {
        @SerializedName("gameDownloadUrl")
        public String gameDownloadUrl;
        /**
         * childUserCount and count arrive as strings and are never parsed in this class.
         */
        @SerializedName("childUserCount")
        public String childUserCount;
        @SerializedName("bundleID")
        public String bundleID;
        @SerializedName("count")
        public String count;
        /**
         * discount and gameId are ints, so a missing key reads as 0 rather than null.
         */
        @SerializedName("discount")
        public int discount;
        @SerializedName("gameCategory")
        public String gameCategory;
        @SerializedName("gameShortIntroduction")
        public String gameShortIntroduction;
        @SerializedName("gameSize")
        public String gameSize;
        @SerializedName("iconUrl")
        public String iconUrl;
        @SerializedName("gameName")
        public String gameName;
        @SerializedName("gameID")
        public int gameId;

        public String getBundleID() {
            return bundleID;
        }

        public String getChildUserCount() {
            return childUserCount;
        }

        public String getCount() {
            return count;
        }

        public int getDiscount() {
            return discount;
        }

        public String getGameCategory() {
            return gameCategory;
        }

        public String getGameDownloadUrl() {
            return gameDownloadUrl;
        }

        public int getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameShortIntroduction() {
            return gameShortIntroduction;
        }

        public String getGameSize() {
            return gameSize;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setBundleID(String bundleID) {
            this.bundleID = bundleID;
        }

        public void setChildUserCount(String childUserCount) {
            this.childUserCount = childUserCount;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setGameCategory(String gameCategory) {
            this.gameCategory = gameCategory;
        }

        public void setGameDownloadUrl(String gameDownloadUrl) {
            this.gameDownloadUrl = gameDownloadUrl;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGameShortIntroduction(String gameShortIntroduction) {
            this.gameShortIntroduction = gameShortIntroduction;
        }

        public void setGameSize(String gameSize) {
            this.gameSize = gameSize;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * Each call returns a new GameInfo with nine fields copied (the discount also as the card's original discount). childUserCount and count are
         * dropped, and later changes to this object do not reach the copy.
         */
        public GameInfo toGameInfo() {
            GameInfo gameInfo = new GameInfo();
            gameInfo.setGameId(gameId);
            gameInfo.setGameBundleId(bundleID);
            gameInfo.setGameName(gameName);
            gameInfo.setIconUrl(iconUrl);
            gameInfo.setDiscount(discount);
            gameInfo.setOriginDiscount(discount);
            gameInfo.setGameShortIntroduction(gameShortIntroduction);
            gameInfo.setGameSize(gameSize);
            gameInfo.setGameCategory(gameCategory);
            gameInfo.setGameDownloadUrl(gameDownloadUrl);
            return gameInfo;
        }
    }
}
