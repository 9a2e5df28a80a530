package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The props banner row of the trade home: the banner itself and the props flipping through it.
 */
public class TradeProductInfo {

    public List<PropsInfo> tradeList;

    public TradeBannerInfo tradeBannerInfo;

    public TradeProductInfo(List<PropsInfo> tradeList, TradeBannerInfo tradeBannerInfo) {
        this.tradeList = tradeList;
        this.tradeBannerInfo = tradeBannerInfo;
    }

    public List<PropsInfo> getTradeList() {
        return tradeList;
    }

    public TradeBannerInfo getTradeBannerInfo() {
        return tradeBannerInfo;
    }

    /**
     * The banner ("tradeBanner" in the trade home reply).
     */
    public static class TradeBannerInfo {

        @SerializedName("bgUrl")
        public String bgUrl;

        @SerializedName("title")
        public String title;

        @SerializedName("subtitle")
        public String subtitle;

        public String getBgUrl() {
            return bgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
