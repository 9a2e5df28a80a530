/*
 * Gson model for a new-game listing. It carries a message count, a range string, and separate
 * lists of new games and booking games. showDownloadBtn has no @SerializedName, so Gson can fill
 * it only from a JSON key spelled exactly "showDownloadBtn"; otherwise it stays false until the
 * setter is called.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewGameInfoList {
    @SerializedName("msgCount")
    public int msgCount;
    @SerializedName("range")
    public String range;
    /**
     * Missing "newGameList" or "bookingGameList" keys leave these lists null, not empty.
     */
    @SerializedName("newGameList")
    public List<NewGameInfo> newGameInfoList;
    @SerializedName("bookingGameList")
    public List<BookingGameInfo> bookingGameList;
    /*
    是否显示下载按钮
     */
    public boolean showDownloadBtn;

    public List<BookingGameInfo> getBookingGameList() {
        return bookingGameList;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public List<NewGameInfo> getNewGameInfoList() {
        return newGameInfoList;
    }

    public String getRange() {
        return range;
    }

    public boolean isShowDownloadBtn() {
        return showDownloadBtn;
    }

    /**
     * Replaces the booking list reference; the parameter name differs from the field but the list
     * is stored as is.
     */
    public void setBookingGameList(List<BookingGameInfo> bookingGameInfos) {
        this.bookingGameList = bookingGameInfos;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setNewGameInfoList(List<NewGameInfo> newGameInfoList) {
        this.newGameInfoList = newGameInfoList;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setShowDownloadBtn(boolean isShowDownloadBtn) {
        this.showDownloadBtn = isShowDownloadBtn;
    }

    /**
     * No-argument constructor so Gson can instantiate the class before filling its fields.
     */
    public NewGameInfoList(){}
}
