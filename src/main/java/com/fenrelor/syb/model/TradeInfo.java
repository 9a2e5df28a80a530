package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade listings (/trade/my_stat, /trade/inventories, /trade/my_inventories): the inventories for
 * sale and, on the trade home, the props banner with its props and the games the user plays.
 */
public class TradeInfo {

    @SerializedName("inventories")
    public List<TradeGameInfo> inventories;

    @SerializedName("tradeList")
    public List<PropsInfo> tradeList;

    @SerializedName("tradeBanner")
    public TradeProductInfo.TradeBannerInfo tradeBanner;

    @SerializedName("myPlays")
    public List<MyPlay> mMyPlays = new ArrayList<>();

    public List<TradeGameInfo> getInventories() {
        return inventories;
    }

    public List<PropsInfo> getTradeList() {
        return tradeList;
    }

    public TradeProductInfo.TradeBannerInfo getTradeBanner() {
        return tradeBanner;
    }

    public List<MyPlay> getmMyPlays() {
        return mMyPlays;
    }

    /**
     * A game the user has sub-accounts on sale for.
     */
    public static class MyPlay {

        @SerializedName("gameID")
        public int gameID;

        @SerializedName("gameName")
        public String gameName;

        @SerializedName("iconUrl")
        public String iconUrl;

        @SerializedName("count")
        public int count;

        @SerializedName("bundleID")
        public String bundleID;

        @SerializedName("childUserCount")
        public int childUserCount;

        public int getGameID() {
            return gameID;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getCount() {
            return count;
        }

        public String getBundleID() {
            return bundleID;
        }

        public int getChildUserCount() {
            return childUserCount;
        }
    }

    /**
     * Row of the sell-account steps where the account's base info is filled in.
     */
    public static class StepFillBaseInfo {
    }

    /**
     * Row of the sell-account (and game-task) steps where the screenshots are picked.
     */
    public static class StepFillImage {
    }
}
