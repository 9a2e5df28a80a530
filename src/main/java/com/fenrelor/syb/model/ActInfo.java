/*
 * Gson model for a promotions response: a server time string, top entries, and lists of new
 * servers, limited-time discounts, coupons and gift packages, each bound to its JSON key by
 * @SerializedName. TopInfo is one top entry, filled by Gson from name and imageUrl or by its
 * constructor from package and credits titles and covers. DiscountLimitItem pairs its own server
 * time string with a discount list and can parse that time as a long.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Description :活动信息--促销
 */
public class ActInfo {

    /**
     * serverTime : 1603262988427  服务器时间
     * entries : [{"name":"礼包活动","imageUrl":"common/2020/10/011601521306412.jpg"},{"name":"券活动","imageUrl":"common/2020/10/011601521314823.jpg"},{"name":"游戏活动","imageUrl":"common/2020/10/011601521323094.jpg"}]
     * couponInfoList : [{"gameInfo":{}},{"gameInfo":{}}]
     * rechargepackageList : [{"gameInfo":{}},{"gameInfo":{}}]
     */

    public String serverTime;

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Returns the list Gson read from the "entries" key; it stays null when the response lacks
     * that key.
     */
    public List<TopInfo> getTopInfoList() {
        return topInfoList;
    }

    public static class TopInfo {
        /**
         * name : 礼包活动
         * imageUrl : common/2020/10/011601521306412.jpg
         */

        @SerializedName("name")
        public String name;
        @SerializedName("imageUrl")
        public String imageUrl;
        public String pkgTitle;
        public String creditsTitle;
        public String pkgCover;
        public String creditsCover;

        public TopInfo(String pkgTitle, String creditsTitle, String pkgCover, String creditsCover) {
            this.pkgTitle = pkgTitle;
            this.creditsTitle = creditsTitle;
            this.pkgCover = pkgCover;
            this.creditsCover = creditsCover;
        }

        public String getCreditsCover() {
            return creditsCover;
        }

        public String getCreditsTitle() {
            return creditsTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getPkgCover() {
            return pkgCover;
        }

        public String getPkgTitle() {
            return pkgTitle;
        }

        public void setCreditsCover(String creditsCover) {
            this.creditsCover = creditsCover;
        }

        public void setCreditsTitle(String creditsTitle) {
            this.creditsTitle = creditsTitle;
        }

        public void setPkgCover(String pkgCover) {
            this.pkgCover = pkgCover;
        }

        public void setPkgTitle(String pkgTitle) {
            this.pkgTitle = pkgTitle;
        }
    }

    /**
     * 最新开服
     */
    @SerializedName("serviceInfoList")
    public List<GameServiceInfo> mNewServerList;

    /**
     * Backed by the "serviceInfoList" key; renaming the field keeps the mapping as long as the
     * annotation keeps that key.
     */
    public List<GameServiceInfo> getNewServerList() {
        return mNewServerList;
    }

    /**
     * 限时折扣
     */
    @SerializedName("timeLimitDiscountGameList")
    public List<DiscountLimitInfo> mDiscountLimitInfos;
    /**
     * 返利券
     */
    @SerializedName("couponInfoList")
    public List<CouponActInfo> mCouponActInfos;
    /**
     * 礼包
     */
    @SerializedName("rechargepackageList")
    public List<GiftPkgInfo> mGiftPkgInfos;

    /**
     * This is the same list that getTopInfoList returns; entries that lack name or imageUrl leave
     * those fields null.
     */
    @SerializedName("entries")
    public List<TopInfo> topInfoList;



    public List<DiscountLimitInfo> getDiscountLimitInfos() {
        return mDiscountLimitInfos;
    }

    public List<CouponActInfo> getCouponActInfos() {
        return mCouponActInfos;
    }


    public List<GiftPkgInfo> getGiftPkgInfos() {
        return mGiftPkgInfos;
    }

    public static class DiscountLimitItem{

        public String serverTime;

        public String getServerTime() {
            return serverTime;
        }

        /**
         * Falls back to 0 when serverTime is null or not a decimal long, since Long.parseLong
         * throws; for example "12345" gives 12345 and "abc" gives 0.
         */
        public long getServerTimeByLong() {
            long time = 0;

            try {
                time = Long.parseLong(serverTime);
            } catch (Exception e) {
                time = 0;
            }

            return time;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        //限时折扣
        public List<DiscountLimitInfo> mDiscountLimitInfos;

        public List<DiscountLimitInfo> getDiscountLimitInfos() {
            return mDiscountLimitInfos;
        }

        public void setDiscountLimitInfos(List<DiscountLimitInfo> mDiscountLimitInfos) {
            this.mDiscountLimitInfos = mDiscountLimitInfos;
        }

    }
}
