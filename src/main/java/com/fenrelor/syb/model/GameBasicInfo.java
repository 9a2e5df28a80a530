package com.fenrelor.syb.model;

import unnamed.JsonFieldName;
import unnamed.ImageUrlBuilder;

/**
 * Most fields have no getter and are read directly. Several differ from their keys: gameIntro ←
 * "gameIntroduction", gamePkgMD5 ← "gamePackageMd5", gameVer ← "gameVersion", picUrl ←
 * "pictureUrl".
 */
public class GameBasicInfo {

    @JsonFieldName("appKey")
    public String appKey;
    @JsonFieldName("discount")
    public int discount;
    @JsonFieldName("gameBundleId")
    public String gameBundleId;
    @JsonFieldName("gameCategory")
    public String gameCategory;
    @JsonFieldName("gameDisplayId")
    public int gameDisplayId;
    @JsonFieldName("gameDownloadUrl")
    public String gameDownloadUrl;
    @JsonFieldName("gameId")
    public int gameId;
    @JsonFieldName("gameIntroduction")
    public String gameIntro;
    @JsonFieldName("gameLabel")
    public String gameLabel;
    @JsonFieldName("gameLanguage")
    public String gameLanguage;
    @JsonFieldName("gameName")
    public String gameName;
    @JsonFieldName("gamePackageMd5")
    public String gamePkgMD5;
    @JsonFieldName("gameShortIntroduction")
    public String gameShortIntro;
    @JsonFieldName("gameSize")
    public String gameSize;
    @JsonFieldName("gameStatus")
    public int gameStatus;
    @JsonFieldName("gameTheme")
    public String gameTheme;
    @JsonFieldName("gameType")
    public int gameType;
    @JsonFieldName("gameVersion")
    public String gameVer;
    @JsonFieldName("iconUrl")
    public String iconUrl;
    @JsonFieldName("pictureUrl")
    public String picUrl;
    @JsonFieldName("promoteUrl")
    public String promoteUrl;
    @JsonFieldName("systemApply")
    public String systemApply;
    @JsonFieldName("transactionKey")
    public String transactionKey;
    @JsonFieldName("ttGameId")
    public String ttGameId;
    @JsonFieldName("updateTime")
    public String updateTime;
    @JsonFieldName("uploadTime")
    public String uploadTime;

    /**
     * The value is in tenths, so 75 gives "7.5". Unlike FirstDiscountInfo, 0 gives "0.0" rather
     * than null.
     */
    public String getDiscount() {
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
     * Alias for getGameLabel.
     */
    public String getGameTag(){
        return getGameLabel();
    }

    public String getGameVer() {
        return gameVer;
    }

    /**
     * Returns the URL built by ImageUrlBuilder.thumbnailUrl65, not the raw field. Read iconUrl
     * directly for the unmodified value.
     */
    public String getIconUrl() {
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
