/*
 * Holds one game's catalogue record as Gson decodes it from JSON under the @SerializedName keys,
 * and turns several raw fields into display values. Discount fields arrive as integers in tenths
 * and come back as one-decimal strings. Zero maps to null for the limit, recharge and origin
 * discounts, but not for the base discount. The icon and cover-thumbnail getters pass the stored
 * URL through ImageUrlBuilder instead of returning it. The major-game block is kept as a JSON
 * string and parsed on every request, and integer status codes are read through boolean helpers.
 */
package com.fenrelor.syb.model;

import java.io.Serializable;

import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.SerializedName;
import unnamed.JsonParser2;
import com.google.gson.annotations.Expose;
import unnamed.StringUtils2;

/**
 * Serializable so a whole record can travel through Java serialization; no field is transient, so
 * every value, including the raw major-game JSON, is written out.
 */
public class GameInfo implements Serializable {

    @SerializedName("gameName")
    @Expose
    public String gameName;

    @SerializedName("gameShortIntroduction")
    @Expose
    public String gameShortIntroduction;

    @SerializedName("gameIntroduction")
    @Expose
    public String gameIntroduction;

    @SerializedName("gameVersion")
    @Expose
    public String gameVersion;

    @SerializedName("gameLanguage")
    @Expose
    public String gameLanguage;

    @SerializedName("systemApply")
    @Expose
    public String systemApply;

    @SerializedName("gameCategory")
    @Expose
    public String gameCategory;

    @SerializedName("pictureUrl")
    @Expose
    public String pictureUrl;

    @SerializedName("gameTheme")
    @Expose
    public String gameTheme;

    @SerializedName("gameLabel")
    @Expose
    public String gameLabel;

    @SerializedName("gameTag")
    public String gameTag;

    @SerializedName("gameBundleId")
    @Expose
    public String gameBundleId;

    /**
     * Stored in tenths: getDiscount turns 85 into "8.5".
     */
    @SerializedName("discount")
    @Expose
    public int discount;

    /**
     * Raw URL as received; the three icon getters return it only after passing it through an
     * ImageUrlBuilder method.
     */
    @SerializedName("iconUrl")
    @Expose
    public String iconUrl;

    @SerializedName("gameSize")
    @Expose
    public String gameSize;

    /**
     * Read through isOnlineGameType (1) and isAttentionGameType (2); any other value makes both
     * false.
     */
    @SerializedName("gameStatus")
    @Expose
    public int gameStatus;

    @SerializedName("uploadTime")
    @Expose
    public String uploadTime;

    @SerializedName("updateTime")
    @Expose
    public String updateTime;

    @SerializedName("gameId")
    @Expose
    public int gameId;

    @SerializedName("gameDisplayId")
    @Expose
    public int gameDisplayId;

    @SerializedName("gameType")
    @Expose
    public int gameType;

    @SerializedName("gamePackageMd5")
    @Expose
    public String gamePackageMd5;

    @SerializedName("gameDownloadUrl")
    @Expose
    public String gameDownloadUrl;

    @SerializedName("appKey")
    @Expose
    public String appKey;

    @SerializedName("transactionKey")
    @Expose
    public String transactionKey;

    @SerializedName("ttGameId")
    @Expose
    public String ttGameId;

    @SerializedName("promoteUrl")
    @Expose
    public String promoteUrl;

    /**
     * Tenths, like discount; here and in rechargeDiscount and originDiscount a 0 means absent, and
     * the matching getter returns null for it.
     */
    @SerializedName("limitDiscount")
    public int limitDiscount;

    @SerializedName("endTime")
    public long endTime;

    /**
     * Only exactly 1 reads as booked in isUserBookingStatus; setUserBookingGame writes 1 or 0, but
     * a decoded value such as 2 reads as not booked.
     */
    @SerializedName("userBookingStatus")
    public int userBookingStatus;

    @SerializedName("rechargeDiscount")
    public int rechargeDiscount;

    @SerializedName("originDiscount")
    public int originDiscount;

    @SerializedName("platform")
    public String platform;

    // raw JSON of the major-game info, parsed lazily in getGameMajorInfo()
    @SerializedName("gameBackPic")
    public String mGameMajorInfoStr;

    @SerializedName("videoUrl")
    public String videoUrl;

    /**
     * Kept as text from JSON; getOnlineTime parses it to a long and yields 0 when it is null or
     * not a whole number, e.g. "12a".
     */
    @SerializedName("onlineTime")
    public String onlineTime;

    @SerializedName("gameCover")
    public String gameCover;

    @SerializedName("totalCoupon")
    public int totalCoupon;

    @SerializedName("totalPackage")
    public int totalPackage;

    public int channelGameShowTime;

    public int rank;

    /**
     * Leaves every field at its default of null or 0; Gson can build instances through this
     * constructor before filling fields.
     */
    public GameInfo() {
    }

    /**
     * Fills only name, short intro, id, origin discount and icon URL, so getDiscount then gives
     * "0.0" and the limit and recharge getters return null.
     */
    public GameInfo(String gameName, String gameShortIntroduction,
                    int gameId, int originDiscount, String iconUrl) {
        this.gameName = gameName;
        this.gameShortIntroduction = gameShortIntroduction;
        this.gameId = gameId;
        this.originDiscount = originDiscount;
        this.iconUrl = iconUrl;
    }

    /**
     * Assigns every field except totalCoupon and totalPackage, which stay 0; the gameMajorInfoStr
     * argument lands in mGameMajorInfoStr.
     */
    public GameInfo(String gameName, String gameShortIntroduction, String gameIntroduction, String gameVersion,
                    String gameLanguage, String systemApply, String gameCategory, String pictureUrl,
                    String gameTheme, String gameLabel, String gameTag, String gameBundleId, int discount,
                    String iconUrl, String gameSize, int gameStatus, String uploadTime, String updateTime,
                    int gameId, int gameDisplayId, int gameType, String gamePackageMd5, String gameDownloadUrl,
                    String appKey, String transactionKey, String ttGameId, String promoteUrl, int limitDiscount,
                    long endTime, int userBookingStatus, int rechargeDiscount, int originDiscount, String platform,
                    String gameMajorInfoStr, String videoUrl, String onlineTime, int rank, String gameCover, int channelGameShowTime) {
        super();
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
        this.mGameMajorInfoStr = gameMajorInfoStr;
        this.videoUrl = videoUrl;
        this.onlineTime = onlineTime;
        this.rank = rank;
        this.gameCover = gameCover;
        this.channelGameShowTime = channelGameShowTime;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameShortIntroduction() {
        return gameShortIntroduction;
    }

    public String getGameIntroduction() {
        return gameIntroduction;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public String getGameLanguage() {
        return gameLanguage;
    }

    public String getSystemApply() {
        return systemApply;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getGameTheme() {
        return gameTheme;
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

    /**
     * Divides by 10.0 and formats one decimal in the default locale, so 85 gives "8.5" (the
     * separator can differ by locale) and 0 gives "0.0"; unlike the other discount getters it
     * never returns null.
     */
    public String getDiscount() {
        return String.format("%.1f", discount / 10.0);
    }

    /**
     * Returns the ImageUrlBuilder form of the stored URL, not the stored value itself; setIconUrl
     * changes the input of all three icon getters at once.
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

    public String getGameSize() {
        return gameSize;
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

    public int getGameDisplayId() {
        return gameDisplayId;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameShortIntroduction(String gameShortIntroduction) {
        this.gameShortIntroduction = gameShortIntroduction;
    }

    public void setSystemApply(String systemApply) {
        this.systemApply = systemApply;
    }

    public void setGameCategory(String gameCategory) {
        this.gameCategory = gameCategory;
    }

    public void setGameTheme(String gameTheme) {
        this.gameTheme = gameTheme;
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

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Maps the boolean onto the 1/0 encoding that isUserBookingStatus reads back.
     */
    public void setUserBookingGame(boolean userBookingGame) {
        this.userBookingStatus = userBookingGame ? 1 : 0;
    }

    public void setGameIntroduction(String gameIntroduction) {
        this.gameIntroduction = gameIntroduction;
    }

    public void setGameLanguage(String gameLanguage) {
        this.gameLanguage = gameLanguage;
    }

    public void setGameBundleId(String gameBundleId) {
        this.gameBundleId = gameBundleId;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameDownloadUrl(String gameDownloadUrl) {
        this.gameDownloadUrl = gameDownloadUrl;
    }

    public String getGameDownloadUrl() {
        return gameDownloadUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getTransactionKey() {
        return transactionKey;
    }

    public String getTtGameId() {
        return ttGameId;
    }

    public String getPromoteUrl() {
        return promoteUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Zero means no limit discount and gives null, so callers must null-check; otherwise tenths
     * become one decimal, e.g. 75 gives "7.5".
     */
    public String getLimitDiscount() {
        if (limitDiscount == 0) {
            return null;
        } else {
            return String.format("%.1f", limitDiscount / 10.0);
        }
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isUserBookingStatus() {
        return userBookingStatus == 1;
    }

    /**
     * Same rule as getLimitDiscount: 0 gives null, 90 gives "9.0".
     */
    public String getRechargeDiscount() {
        if (rechargeDiscount == 0) {
            return null;
        } else {
            return String.format("%.1f", rechargeDiscount / 10.0);
        }
    }

    public void setRechargeDiscount(int rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Same null-for-zero rule; this is the discount the short constructor sets, e.g. 60 yields
     * "6.0".
     */
    public String getOriginDiscount() {
        if (this.originDiscount == 0) {
            return null;
        } else {
            return String.format("%.1f", originDiscount / 10.0);
        }
    }

    public void setOriginDiscount(int originDiscount) {
        this.originDiscount = originDiscount;
    }

    public void setLimitDiscount(int limitDiscount) {
        this.limitDiscount = limitDiscount;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Exact, case-sensitive match, so "H5" or a null platform give false.
     */
    public boolean isH5Game() {
        return platform != null && platform.equals("h5");
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlSafe() {
        if(videoUrl != null && videoUrl.startsWith("https"))
            return videoUrl.replaceFirst("https", "http");
        else
            return videoUrl;
    }

    public long getOnlineTime() {
        try {
            return Long.parseLong(onlineTime);
        } catch (Exception e) {
            // A genuine "0" also parses to 0, so callers cannot tell it apart from missing or
            // malformed text.
            return 0;
        }
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }


    public String getGamePackageMd5() {
        return gamePackageMd5;
    }

    public String getGameCover() {
        return gameCover;
    }

    /**
     * Passes the raw cover URL to ImageUrlBuilder with the fixed arguments 720 and 70;
     * getGameCover returns the unmodified URL.
     */
    public String getGameCoverNail() {
        return ImageUrlBuilder.buildThumbnailUrl(720, 70, gameCover);
    }


    /**
     * Parses the stored JSON afresh on each call and caches nothing, so each call yields a new
     * object and edits to it are not kept; when StringUtils2.isEmpty reports the text empty it
     * returns null without parsing.
     */
    public GameMajorInfo getGameMajorInfo() {
        if (!StringUtils2.isEmpty(mGameMajorInfoStr)) {
            return JsonParser2.getInstance().fromJson
                    (mGameMajorInfoStr, GameMajorInfo.class);
        }
        return null;
    }

    /**
     * True only when the JSON parses to a non-null object whose image URL is non-empty; each call
     * re-parses through getGameMajorInfo.
     */
    public boolean isMajorGame() {
        GameMajorInfo majorInfo = getGameMajorInfo();
        if (majorInfo != null && !StringUtils2.isEmpty(majorInfo.getImgurl())) {
            return true;
        }
        return false;
    }

    public boolean isOnlineGameType(){
        return gameStatus == 1;
    }

    public boolean isAttentionGameType(){
        return gameStatus == 2;
    }

    /**
     * Lists the fields up to platform plus channelGameShowTime; the major-game JSON, video, online
     * time, cover, coupon and package counts and rank are left out.
     */
    @Override
    public String toString() {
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
