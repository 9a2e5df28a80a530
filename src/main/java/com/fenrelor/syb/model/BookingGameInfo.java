/*
 * Gson model for a bookable upcoming game that extends UpComingGameItem with a booking id, label,
 * time, game info, artwork, mark, like counts and two user status flags. The status ints are read
 * as booleans where 1 means true, and written back as 1 or 0. Helper getters format the booking
 * time through TimeUtil and the like count with a w suffix above 9999.
 */
package com.fenrelor.syb.model;

import java.util.Locale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.TimeUtil;
import unnamed.UpComingGameItem;

public class BookingGameInfo extends UpComingGameItem {

    /**
     * actTitle : 预约得礼包
     * actUrl : syb://pkgInfo?packageId=19174
     * bookingId : 5
     * bookingLabel : 环保策略游戏
     * bookingTime : 1596954248758
     * gameInfo : {}
     * imageUrl : common/2020/07/091594280348116.jpg
     * mark : 无尽的天下，拥有上万种建筑和精密的玩法。
     * totalLike : 122
     * totalUnLike : 3
     * type : 1
     * userBookingStatus : 1
     * userUnLikeStatus : 1
     */

    public boolean showTopSection = false;

    @Expose
    @SerializedName("actTitle")
    public String actTitle;
    @Expose
    @SerializedName("actUrl")
    public String actUrl;
    @Expose
    @SerializedName("bookingId")
    public int bookingId;
    @Expose
    @SerializedName("bookingLabel")
    public String bookingLabel;
    /**
     * Kept as a digit string from JSON; getBookingTimeStr parses it into a long.
     */
    @Expose
    @SerializedName("bookingTime")
    public String bookingTime;
    @Expose
    @SerializedName("gameInfo")
    public GameInfo gameInfo;
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;
    @Expose
    @SerializedName("mark")
    public String mark;
    @Expose
    @SerializedName("totalLike")
    public int totalLike;
    @Expose
    @SerializedName("totalUnLike")
    public int totalUnLike;
    @Expose
    @SerializedName("type")
    public int type;
    @Expose
    @SerializedName("userBookingStatus")
    public int userBookingStatus;
    @Expose
    @SerializedName("userUnLikeStatus")
    public int userUnLikeStatus;

    public String getActTitle() {
        return actTitle;
    }

    public String getActUrl() {
        return actUrl;
    }

    public int getBookingId() {
        return bookingId;
    }

    public String getBookingLabel() {
        return bookingLabel;
    }

    public String getBookingTime() {
        return bookingTime;
    }


    /**
     * Long.valueOf throws NumberFormatException when bookingTime is null or not a whole number;
     * this method has no fallback.
     */
    public String getBookingTimeStr(){
       return TimeUtil.formatTime(Long.valueOf(getBookingTime()));
    }



    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMark() {
        return mark;
    }

    public int getTotalLike() {
        return totalLike;
    }

    /**
     * Values up to 9999 print as plain integers. Larger values are divided by 10000 and printed
     * with one decimal and a w suffix in the default locale, so 12345 gives "1.2w" and 99999
     * rounds to "10.0w". Some locales print a comma instead of the dot.
     */
    public String getTotalLikeFormat(){
        if(totalLike <= 9999){
            return totalLike +"";
        } else{
            return String.format(Locale.getDefault(),"%.1fw", totalLike/10000f);
        }
    }

    public int getTotalUnLike() {
        return totalUnLike;
    }

    public int getType() {
        return type;
    }

    /**
     * Only exactly 1 reads as booked; 0, 2 or any other value reads false.
     */
    public boolean getUserBookingStatus() {
        return userBookingStatus == 1;
    }

    public boolean getUserUnLikeStatus() {
        return userUnLikeStatus == 1;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }


    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores only 1 or 0, so any other value from the server is replaced once this setter runs.
     */
    public void setUserBookingStatus(boolean userBookingStatus) {
        this.userBookingStatus = userBookingStatus ? 1 : 0;
    }

    public void setUserUnLikeStatus(boolean userUnLikeStatus) {
        this.userUnLikeStatus = userUnLikeStatus ? 1 : 0;
    }

}
