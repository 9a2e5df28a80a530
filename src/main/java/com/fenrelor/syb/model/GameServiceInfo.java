/*
 * Gson binding for one game's service entry that exposes discounts, times and icon in
 * display-ready form and can be reduced to a GameInfo. Gson fills the public fields by their JSON
 * keys, and the getters then derive strings from the raw ints. Each discount therefore stays an
 * integer in tenths on the object and only becomes text when read. toGameInfo copies the raw
 * values rather than the derived ones, so both objects stay on the same integer scale.
 */
package com.fenrelor.syb.model;

import java.io.Serializable;

import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils2;

public class GameServiceInfo implements Serializable {

    @SerializedName("gameId")
    public int gameId;
    @SerializedName("gameDisplayId")
    public int gameDisplayId;
    @SerializedName("gameName")
    public String gameName;
    @SerializedName("gameSize")
    public String gameSize;
    @SerializedName("discount")
    public int discount;
    @SerializedName("serviceId")
    public int serviceId;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("serviceIntroduction")
    public String gameServiceName;
    @SerializedName("serviceTime")
    public String gameServiceTime;
    /**
     * Likewise, the key "promoteType" fills gameServiceType.
     */
    @SerializedName("promoteType")
    public int gameServiceType;
    @SerializedName("uploadTime")
    public String uploadTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("serviceStatus")
    public int serviceStatus;
    @Expose
    @SerializedName("gameBundleId")
    public String gameBundleId;
    @SerializedName("platform")
    public String platform;
    @SerializedName("rechargeDiscount")
    public int rechargeDiscount;
    @SerializedName("limitDiscount")
    public int limitDiscount;
    @SerializedName("originDiscount")
    public int originDiscount;

    /**
     * Divides by 10.0 and keeps one decimal, so 85 gives "8.5" and 100 gives "10.0". Unlike the
     * other discount getters it does not map 0 to null, so 0 gives "0.0".
     */
    public String getDiscount() {
        return String.format("%.1f", discount / 10.0);
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameServiceName() {
        return gameServiceName;
    }

    public String getGameServiceTime() {
        return gameServiceTime;
    }

    /**
     * Returns 0 whenever StringUtils2.isNumeric rejects gameServiceTime, so 0 also stands for no
     * usable time.
     */
    public long getGameServiceTimeByLong() {
        if(StringUtils2.isNumeric(gameServiceTime)){
            return Long.parseLong(gameServiceTime);
        }
        return 0;
    }

    public int getGameServiceType() {
        return gameServiceType;
    }

    public String getGameSize() {
        return gameSize;
    }

    /**
     * Returns iconUrl passed through ImageUrlBuilder.thumbnailUrl65, not the field itself, while
     * toGameInfo hands on the unprocessed field.
     */
    public String getIconUrl() {
        return ImageUrlBuilder.thumbnailUrl65(iconUrl);
    }

    /**
     * A value of 0 means no limited discount and yields null, so callers must null-check; 75 gives
     * "7.5". The origin and recharge getters below follow the same rule.
     */
    public String getLimitDiscount() {
        if(limitDiscount == 0){
            return null;
        }
        return String.format("%.1f", (limitDiscount / 10.0));
    }

    public String getOriginDiscount() {
        if(originDiscount == 0){
            return null;
        }
        return String.format("%.1f", (originDiscount / 10.0));
    }

    public String getPlatform() {
        return platform;
    }

    public String getRechargeDiscount() {
        if(rechargeDiscount == 0){
            return null;
        }
        return String.format("%.1f", rechargeDiscount / 10.0);
    }

    /**
     * The match is exact and case-sensitive, so both null and "H5" give false.
     */
    public boolean isH5(){
        return platform != null && platform.equals("h5");
    }

    public void setGameBundleId(String gameBundleId) {
        this.gameBundleId = gameBundleId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameServiceType(int gameServiceType) {
        this.gameServiceType = gameServiceType;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public void setOriginDiscount(int originDiscount) {
        this.originDiscount = originDiscount;
    }

    public void setRechargeDiscount(int rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    /**
     * Copies eight fields. serviceId, platform, rechargeDiscount, the service name, time and type,
     * and the remaining fields stay at GameInfo's defaults. Discounts pass as raw tenths, not
     * formatted strings.
     */
    public GameInfo toGameInfo(){
        GameInfo gameInfo = new GameInfo();
        gameInfo.setGameId(gameId);
        gameInfo.setGameName(gameName);
        gameInfo.setDiscount(discount);
        gameInfo.setOriginDiscount(originDiscount);
        gameInfo.setIconUrl(iconUrl);
        gameInfo.setLimitDiscount(limitDiscount);
        gameInfo.setGameBundleId(gameBundleId);
        gameInfo.setGameSize(gameSize);
        return gameInfo;
    }
}
