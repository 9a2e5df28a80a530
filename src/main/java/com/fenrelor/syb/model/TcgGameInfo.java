/*
 * Holds one game's catalogue record as Gson fills it from JSON keys, and lets it travel through
 * Java serialization. Most getters return the stored field, but several convert the value on the
 * way out. Discount integers stored in tenths become one-decimal strings, image fields pass
 * through ImageUrlBuilder, onlineTime is parsed into a long, and the gameBackPic text is parsed as
 * its own JSON object on every call. The platform and gameStatus fields are read only through the
 * boolean type checks, which are the class's single interpretation of those raw codes.
 */
package com.fenrelor.syb.model;

import java.io.Serializable;

import unnamed.ImageUrlBuilder;
import unnamed.JsonParser2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils2;

/**
 * Every field is a String, int, long or boolean, so default Java serialization covers the whole
 * object without custom hooks.
 */
public class TcgGameInfo implements Serializable {

    @Expose
    @SerializedName(value = "gameName")
    public String gameName;
    @Expose
    @SerializedName(value = "gameShortIntroduction")
    public String gameShortIntroduction;
    @Expose
    @SerializedName(value = "gameIntroduction")
    public String gameIntroduction;
    @Expose
    @SerializedName(value = "gameVersion")
    public String gameVersion;
    @Expose
    @SerializedName(value = "gameLanguage")
    public String gameLanguage;
    @Expose
    @SerializedName(value = "systemApply")
    public String systemApply; // 支持平台
    @Expose
    @SerializedName(value = "gameCategory")
    public String gameCategory;
    @Expose
    @SerializedName(value = "pictureUrl")
    public String pictureUrl;      // 游戏说明图片
    @Expose
    @SerializedName(value = "gameTheme")
    public String gameTheme;
    @Expose
    @SerializedName(value = "gameLabel")
    public String gameLabel; // 游戏标签

    @SerializedName(value = "gameTag")
    public String gameTag;
    @Expose
    @SerializedName(value = "gameBundleId")
    public String gameBundleId; // 游戏包名
    /**
     * Stored in tenths, so getDiscount turns 75 into "7.5".
     */
    @Expose
    @SerializedName(value = "discount")
    public int discount;        // 折扣
    @Expose
    @SerializedName(value = "iconUrl")
    public String iconUrl;      // icon 游戏icon
    @Expose
    @SerializedName(value = "gameSize")
    public String gameSize;

    /**
     * Only 1 and 2 are tested, by isOnlineGameType and isAttentionGameType. Any other value makes
     * both checks false.
     */
    @Expose
    @SerializedName(value = "gameStatus")
    public int gameStatus;//游戏状态 1、online 2、booking
    @Expose
    @SerializedName(value = "uploadTime")
    public String uploadTime;
    @Expose
    @SerializedName(value = "updateTime")
    public String updateTime;

    @Expose
    @SerializedName(value = "gameId")
    public int gameId;
    @Expose
    @SerializedName(value = "gameDisplayId")
    public int gameDisplayId;
    @Expose
    @SerializedName(value = "gameType")
    public int gameType;

    @SerializedName("totalCoupon")
    public int totalCoupon;
    @SerializedName("totalPackage")
    public int totalPackage;

    /**
     * Uses the same tenths encoding as discount, but here zero means absent and getOriginDiscount
     * returns null.
     */
    @SerializedName("originDiscount")
    public int originDiscount;

    @Expose
    @SerializedName(value = "gamePackageMd5")
    public String gamePackageMd5;
    @Expose
    @SerializedName(value = "gameDownloadUrl")
    public String gameDownloadUrl;

    @Expose
    @SerializedName(value = "appKey")
    public String appKey;
    @Expose
    @SerializedName(value = "transactionKey")
    public String transactionKey;

    @Expose
    @SerializedName(value = "ttGameId")
    public String ttGameId;
    @Expose
    @SerializedName(value = "promoteUrl")
    public String promoteUrl;

    @SerializedName(value = "limitDiscount")
    public int limitDiscount;
    @SerializedName(value = "endTime")
    public long endTime;
    /**
     * Only 1 counts as booked in isUserBookingStatus.
     */
    @SerializedName(value = "userBookingStatus")
    public int userBookingStatus;

    @SerializedName(value = "rechargeDiscount")
    public int rechargeDiscount;

    /**
     * The type checks below compare this against exactly "h5" and "tcg", and null matches neither.
     */
    @SerializedName(value = "platform")
    public String platform; // 游戏来源

    /**
     * Despite the key name, this holds JSON text that getGameMajorInfo parses into a GameMajorInfo
     * on demand.
     */
    @SerializedName("gameBackPic")
    public String mGameMajorInfoStr;   // 大厅重大游


    @SerializedName("videoUrl")
    public String videoUrl; // 游戏视频链接

    @SerializedName("gameCover")
    public String gameCover; //游戏封面

    /**
     * Kept as the raw string; getOnlineTime converts it into a long and falls back to 0.
     */
    @SerializedName("onlineTime")
    public String onlineTime; // 游戏上线时间

    /**
     * Has no JSON key annotation; code assigns it through setRank or the full constructor.
     */
    public int rank;

    public String getGameCover() {
        return gameCover;
    }

    /**
     * Builds a thumbnail address from gameCover with the fixed arguments 720 and 70, while
     * getGameCover returns the stored value unchanged.
     */
    public String getGameCoverNail() {
        return ImageUrlBuilder.buildThumbnailUrl(720, 70, gameCover);
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Zero is read as no limited-time discount and yields null, so callers must handle null.
     * Otherwise the tenths value is shown with one decimal: 85 becomes 85 / 10 = 8.5 and returns
     * "8.5".
     */
    public String getLimitDiscount() {
        if (limitDiscount == 0) {
            return null;
        }

        return String.format("%.1f", ((double) limitDiscount / 10));
    }

    public void setLimitDiscount(int limitDiscount) {
        this.limitDiscount = limitDiscount;
    }

    public String getPromoteUrl() {
        return promoteUrl;
    }

    public String getTtGameId() {
        return ttGameId;
    }

    public boolean isUserBookingStatus() {
        return userBookingStatus == 1;
    }

    /**
     * Writes 1 for true and 0 for false, which overwrites any other code the server sent.
     */
    public void setUserBookingGame(boolean userBookingGame) {
        this.userBookingStatus = userBookingGame ? 1 : 0;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getGameDisplayId() {
        return gameDisplayId;
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Only the full constructor sets this, and only toString reads it within this class.
     */
    public int channelGameShowTime;

    public String getAppKey() {
        return appKey;
    }

    public String getTransactionKey() {
        return transactionKey;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameShortIntroduction() {
        return gameShortIntroduction;
    }

    public void setGameShortIntroduction(String gameShortIntroduction) {
        this.gameShortIntroduction = gameShortIntroduction;
    }

    public String getGameIntroduction() {
        return gameIntroduction;
    }

    public void setGameIntroduction(String gameIntroduction) {
        this.gameIntroduction = gameIntroduction;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public String getGameLanguage() {
        return gameLanguage;
    }

    public void setGameLanguage(String gameLanguage) {
        this.gameLanguage = gameLanguage;
    }

    public String getSystemApply() {
        return systemApply;
    }

    public void setSystemApply(String systemApply) {
        this.systemApply = systemApply;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public void setGameCategory(String gameCategory) {
        this.gameCategory = gameCategory;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getGameTheme() {
        return gameTheme;
    }

    public void setGameTheme(String gameTheme) {
        this.gameTheme = gameTheme;
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public String getGameTag() {
        return gameTag;
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public void setGameBundleId(String gameBundleId) {
        this.gameBundleId = gameBundleId;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Unlike the other discount getters, this has no zero check. An unset discount therefore
     * returns "0.0" rather than null.
     */
    public String getDiscount() {
        return String.format("%.1f", ((double) discount / 10));
    }

    /**
     * All three icon getters derive their value from the same stored iconUrl through different
     * ImageUrlBuilder methods. setIconUrl stores its argument raw, so passing a getter's result
     * back in makes the next read run the builder over an already built value.
     */
    public String getIconUrl() {
        return ImageUrlBuilder.thumbnailUrl65(iconUrl);
    }

    public String getIconUrlBig() {
        return ImageUrlBuilder.thumbnailUrl65Alt(iconUrl);
    }

    public String getIconUrlSmall() {
        return ImageUrlBuilder.thumbnailUrl65Third(iconUrl);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGamePackageMd5() {
        return gamePackageMd5;
    }

    public String getGameDownloadUrl() {
        return gameDownloadUrl;
    }

    public void setGameDownloadUrl(String gameDownloadUrl) {
        this.gameDownloadUrl = gameDownloadUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    // 将 https 链接替换为 http
    public String getVideoUrlSafe() {
        // A null value passes through. A string that starts with https has only that leading
        // occurrence changed, because replaceFirst stops at the first match. Any other string is
        // returned as it is.
        return videoUrl != null && videoUrl.startsWith("https") ? videoUrl.replaceFirst("https", "http") : videoUrl;
    }

    /**
     * Long.parseLong throws NumberFormatException for null, blank or non-numeric text, so each of
     * those reads as 0L. A value of "1500" gives 1500L.
     */
    public long getOnlineTime() {
        try {
            return Long.parseLong(onlineTime);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Same rule as getLimitDiscount: 0 gives null and 90 gives "9.0".
     */
    public String getOriginDiscount() {
        if (originDiscount == 0) {
            return null;
        }
        return String.format("%.1f", ((double) originDiscount / 10));
    }

    public int getTotalCoupon() {
        return totalCoupon;
    }

    public int getTotalPackage() {
        return totalPackage;
    }

    public void setTotalPackage(int totalPackage) {
        this.totalPackage = totalPackage;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isOnlineGameType() {
        return gameStatus == 1;
    }

    public boolean isAttentionGameType() {
        return gameStatus == 2;
    }

    public void setOriginDiscount(int originDiscount) {
        this.originDiscount = originDiscount;
    }

    /**
     * A null platform returns false before equals is reached. The match is exact and
     * case-sensitive, so "H5" does not count, and isTcgGame below follows the same rule.
     */
    public boolean isH5Game() {
        return !(platform == null) && platform.equals("h5");
    }

    public boolean isTcgGame() {
        return !(platform == null) && platform.equals("tcg");
    }

    /**
     * Parses mGameMajorInfoStr anew through getGameMajorInfo on each call, then requires the
     * result's getImgurl to be non-empty by StringUtils2.isEmpty. Empty text returns false without
     * any parsing.
     */
    public boolean isMajorGame() {

        GameMajorInfo majorInfo = getGameMajorInfo();
        return majorInfo != null && !StringUtils2.isEmpty(majorInfo.getImgurl());
    }

    /**
     * Nothing is cached: each call runs JsonParser2 over the stored text and returns a new object,
     * so edits to a returned GameMajorInfo are not kept. Text that StringUtils2.isEmpty reports as
     * empty yields null.
     */
    public GameMajorInfo getGameMajorInfo() {
        return !StringUtils2.isEmpty(mGameMajorInfoStr) ? JsonParser2.getInstance().fromJson(mGameMajorInfoStr, GameMajorInfo.class) : null;
    }

    /**
     * Fills only the name, short introduction, id, origin discount and icon. Every other field
     * keeps its default, so getDiscount returns "0.0", getLimitDiscount returns null and both
     * platform checks return false.
     */
    public TcgGameInfo(String gameName, String gameShortIntroduction, int gameId, int originDiscount, String iconUrl) {
        this.gameName = gameName;
        this.gameShortIntroduction = gameShortIntroduction;
        this.gameId = gameId;
        this.originDiscount = originDiscount;
        this.iconUrl = iconUrl;
    }

    /**
     * Assigns each argument to the field of the same name by position. Many neighbouring
     * parameters share the type String or int, so a swapped argument still compiles and lands in
     * the wrong field without any error.
     */
    public TcgGameInfo(String gameName, String gameShortIntroduction, String gameIntroduction, String
            gameVersion, String gameLanguage, String systemApply, String gameCategory, String
                               pictureUrl,
                       String gameTheme, String gameLabel, String gameTag, String gameBundleId, int discount,
                       String iconUrl, String gameSize, int gameStatus, String uploadTime, String
                               updateTime,
                       int gameId, int gameDisplayId, int gameType, String gamePackageMd5, String
                               gameDownloadUrl, String appKey, String transactionKey, String ttGameId,
                       String promoteUrl, int limitDiscount, long endTime, int userBookingStatus,
                       int rechargeDiscount, int originDiscount, String platform, String
                               mGameMajorInfoStr, String videoUrl, String onlineTime, int rank, String gameCover, int channelGameShowTime) {

        this.gameName = gameName;
        this.gameShortIntroduction = gameShortIntroduction;
        this.gameIntroduction = gameIntroduction;
        this.gameVersion = gameVersion;
        this.gameLanguage = gameLanguage;
        this.systemApply = systemApply;
        this.gameCategory = gameCategory;
        this.pictureUrl = pictureUrl;
        this.gameTheme = gameTheme;
        this.gameLabel = gameLabel;
        this.gameTag = gameTag;
        this.gameBundleId = gameBundleId;
        this.discount = discount;
        this.iconUrl = iconUrl;
        this.gameSize = gameSize;
        this.gameStatus = gameStatus;
        this.uploadTime = uploadTime;
        this.updateTime = updateTime;
        this.gameId = gameId;
        this.gameDisplayId = gameDisplayId;
        this.gameType = gameType;
        this.gamePackageMd5 = gamePackageMd5;
        this.gameDownloadUrl = gameDownloadUrl;
        this.appKey = appKey;
        this.transactionKey = transactionKey;
        this.ttGameId = ttGameId;
        this.promoteUrl = promoteUrl;
        this.limitDiscount = limitDiscount;
        this.endTime = endTime;
        this.userBookingStatus = userBookingStatus;
        this.rechargeDiscount = rechargeDiscount;
        this.originDiscount = originDiscount;
        this.platform = platform;
        this.mGameMajorInfoStr = mGameMajorInfoStr;
        this.videoUrl = videoUrl;
        this.onlineTime = onlineTime;
        this.rank = rank;
        this.gameCover = gameCover;
        this.channelGameShowTime = channelGameShowTime;
    }

    /**
     * Zero yields null; any other value is shown in tenths with one decimal, so 95 gives "9.5".
     */
    public String getRechargeDiscount() {
        if (rechargeDiscount == 0) {
            return null;
        }

        return String.format("%.1f", ((double) rechargeDiscount / 10));
    }

    public void setRechargeDiscount(int rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    /**
     * Leaves every field at its default; Gson can call this constructor before filling the fields
     * from JSON.
     */
    public TcgGameInfo() {

    }

    @Override
    public String toString() {
        // The label reads GameInfo, and not every field is printed: totalCoupon, totalPackage,
        // mGameMajorInfoStr, videoUrl, onlineTime, rank and gameCover are left out.
        return "GameInfo{" +
                "gameName='" + gameName + '\'' +
                ", gameShortIntroduction='" + gameShortIntroduction + '\'' +
                ", gameIntroduction='" + gameIntroduction + '\'' +
                ", gameVersion='" + gameVersion + '\'' +
                ", gameLanguage='" + gameLanguage + '\'' +
                ", systemApply='" + systemApply + '\'' +
                ", gameCategory='" + gameCategory + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", gameTheme='" + gameTheme + '\'' +
                ", gameLabel='" + gameLabel + '\'' +
                ", gameTag='" + gameTag + '\'' +
                ", gameBundleId='" + gameBundleId + '\'' +
                ", discount=" + discount +
                ", iconUrl='" + iconUrl + '\'' +
                ", gameSize='" + gameSize + '\'' +
                ", gameStatus=" + gameStatus +
                ", uploadTime='" + uploadTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", gameId=" + gameId +
                ", gameDisplayId=" + gameDisplayId +
                ", gameType=" + gameType +
                ", gamePackageMd5='" + gamePackageMd5 + '\'' +
                ", gameDownloadUrl='" + gameDownloadUrl + '\'' +
                ", appKey='" + appKey + '\'' +
                ", transactionKey='" + transactionKey + '\'' +
                ", ttGameId='" + ttGameId + '\'' +
                ", promoteUrl='" + promoteUrl + '\'' +
                ", limitDiscount=" + limitDiscount +
                ", endTime=" + endTime +
                ", userBookingStatus=" + userBookingStatus +
                ", rechargeDiscount=" + rechargeDiscount +
                ", originDiscount=" + originDiscount +
                ", platform='" + platform + '\'' +
                ", channelGameShowTime=" + channelGameShowTime +
                '}';
    }
}
