/*
 * Banner item for the XBanner library, filled by Gson from the bannerID, title, imageUrl, jumpUrl,
 * gameID, type, subtitle, gameInfo and themeID keys. XBanner gets the raw imageUrl from
 * getXBannerUrl, while getImageUrl returns it rewritten by ImageUrlBuilder.thumbnailUrl85.
 */
package com.fenrelor.syb.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import com.google.gson.annotations.Expose;
import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.SerializedName;

public class BannerInfo extends SimpleBannerInfo {

    /**
     * Named values for the type field; setType accepts any int, so nothing here enforces these
     * values.
     */
    public static final int AD_TYPE = 0;
    public static final int GAME_TYPE = 1;
    public static final int THEME_TYPE = 2;


    /**
     * bannerID : 888
     * title : 圣诞老人1
     * imageUrl : /111
     * jumpUrl : /111
     */

    @Expose
    @SerializedName("bannerID")
    public int bannerID;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;
    @Expose
    @SerializedName("jumpUrl")
    public String jumpUrl;

    @Expose
    @SerializedName("gameID")
    public int gameID;
    @Expose
    @SerializedName("type")
    public int type;
    @Expose
    @SerializedName("subtitle")
    public String subTitle;
    @Expose
    @SerializedName("gameInfo")
    public GameInfo gameInfo;

    @Expose
    @SerializedName("themeID")
    public int themeID;

    /**
     * Gives Gson a no-argument constructor to call before it fills the fields from JSON.
     */
    public BannerInfo() {
        super();
    }

    /**
     * Sets all nine fields. themeID and subTitle have no setters, so this constructor, the public
     * fields or JSON are the only ways to set them.
     */
    public BannerInfo(int bannerID, String title, String imageUrl, String jumpUrl, int gameID,
                      int type, String subTitle, GameInfo gameInfo, int themeID) {
        super();
        this.bannerID = bannerID;
        this.title = title;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
        this.gameID = gameID;
        this.type = type;
        this.subTitle = subTitle;
        this.gameInfo = gameInfo;
        this.themeID = themeID;
    }

    /**
     * Returns the stored path untouched, unlike getImageUrl, so the two getters can yield
     * different URLs for the same banner.
     */
    @Override
    public String getXBannerUrl() {
        return imageUrl;
    }

    public int getBannerID() {
        return bannerID;
    }


    public int getGameID() {
        return gameID;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public String getImageUrl() {
        return ImageUrlBuilder.thumbnailUrl85(imageUrl);
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBannerID(int bannerID) {
        this.bannerID = bannerID;
    }


    public void setGameID(int gameID) {
        this.gameID = gameID;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
