/*
 * Maps a game's basic catalog record from JSON into public fields, most of them strings, and adds
 * a few getters that reshape values for display. The discount int is formatted to one decimal, the
 * icon URL goes through ImageUrlBuilder.thumbnailUrl65, and getGameTag repeats the label. Many
 * fields have no getter and are read directly; gameId is the only field with a setter.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import unnamed.ImageUrlBuilder;

public class GameBasicInfo {

    @SerializedName("appKey")
    public String appKey;
    @SerializedName("discount")
    public int discount;
    @SerializedName("gameBundleId")
    public String gameBundleId;
    @SerializedName("gameCategory")
    public String gameCategory;
    @SerializedName("gameDisplayId")
    public int gameDisplayId;
    @SerializedName("gameDownloadUrl")
    public String gameDownloadUrl;
    @SerializedName("gameId")
    public int gameId;
    /**
     * Several fields use shorter names than their JSON keys, e.g. gameIntro for "gameIntroduction"
     * and gamePkgMD5 for "gamePackageMd5"; only the key strings matter to Gson.
     */
    @SerializedName("gameIntroduction")
    public String gameIntro;
    @SerializedName("gameLabel")
    public String gameLabel;
    @SerializedName("gameLanguage")
    public String gameLanguage;
    @SerializedName("gameName")
    public String gameName;
    @SerializedName("gamePackageMd5")
    public String gamePkgMD5;
    @SerializedName("gameShortIntroduction")
    public String gameShortIntro;
    @SerializedName("gameSize")
    public String gameSize;
    @SerializedName("gameStatus")
    public int gameStatus;
    @SerializedName("gameTheme")
    public String gameTheme;
    @SerializedName("gameType")
    public int gameType;
    @SerializedName("gameVersion")
    public String gameVer;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("pictureUrl")
    public String picUrl;
    @SerializedName("promoteUrl")
    public String promoteUrl;
    @SerializedName("systemApply")
    public String systemApply;
    @SerializedName("transactionKey")
    public String transactionKey;
    @SerializedName("ttGameId")
    public String ttGameId;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("uploadTime")
    public String uploadTime;

    public String getDiscount() {
        // Divides by 10.0 and keeps one decimal, e.g. 95 prints "9.5" and 0 prints "0.0"; unlike
        // FirstDiscountInfo, 0 does not give null here.
        return String.format("%.1f", discount / 10.0);
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameIntro() {
        return gameIntro;
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameShortIntro() {
        return gameShortIntro;
    }

    public String getGameSize() {
        return gameSize;
    }
    /**
     * Returns the same value as getGameLabel; there is no separate tag field.
     */
    public String getGameTag(){
        return getGameLabel();
    }

    public String getGameVer() {
        return gameVer;
    }

    public String getIconUrl() {
        // Returns the URL as rewritten by ImageUrlBuilder.thumbnailUrl65, not the stored iconUrl;
        // read the field directly for the raw value.
        return ImageUrlBuilder.thumbnailUrl65(iconUrl);
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPromoteUrl() {
        return promoteUrl;
    }

    public String getSystemApply() {
        return systemApply;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

}
