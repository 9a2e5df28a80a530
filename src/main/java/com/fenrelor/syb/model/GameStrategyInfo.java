/*
 * Gson binding for one strategy material of a game, with plain accessors plus a numeric reading of
 * the update time. Every field carries @Expose, so the class reads and writes the same way whether
 * or not Gson is limited to exposed fields. The JSON keys are spelled with "meterial" and
 * "meterialTittle". Any field rename must keep those exact keys in @SerializedName, or the values
 * stop binding.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils2;

public class GameStrategyInfo {

    @Expose
    @SerializedName("meterialId")
    public int meterialId;

    @Expose
    @SerializedName("gameId")
    public int gameId;

    @Expose
    @SerializedName("gameDisplayId")
    public int gameDisplayId;

    @Expose
    @SerializedName("gameName")
    public String gameName;

    @Expose
    @SerializedName("meterialLabel")
    public String meterialLabel;

    @Expose
    @SerializedName("meterialTittle")
    public String meterialTittle;

    @Expose
    @SerializedName("meterialType")
    public int meterialType;

    @Expose
    @SerializedName("meterialIntroduction")
    public String meterialIntroduction;

    @Expose
    @SerializedName("meterialUrl")
    public String meterialUrl;

    @Expose
    @SerializedName("uploadTime")
    public String uploadTime;

    @Expose
    @SerializedName("updateTime")
    public String updateTime;

    @Expose
    @SerializedName("meterialStatus")
    public int meterialStatus;

    public int getGameDisplayId() {
        return gameDisplayId;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public int getMeterialId() {
        return meterialId;
    }

    public String getMeterialIntroduction() {
        return meterialIntroduction;
    }

    public String getMeterialLabel() {
        return meterialLabel;
    }

    public int getMeterialStatus() {
        return meterialStatus;
    }

    public String getMeterialTittle() {
        return meterialTittle;
    }

    public int getMeterialType() {
        return meterialType;
    }

    public String getMeterialUrl() {
        return meterialUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns 0 when StringUtils2.isNumeric rejects updateTime, so a missing or non-numeric time
     * reads as 0. uploadTime has no such numeric reader and is only available as text.
     */
    public long getUpdateTimeByLong() {
        if(StringUtils2.isNumeric(updateTime)){
            return Long.parseLong(updateTime);
        }
        return 0;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    /**
     * Setters cover every field except meterialLabel, which can still be changed through the
     * public field.
     */
    public void setGameDisplayId(int gameDisplayId) {
        this.gameDisplayId = gameDisplayId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setMeterialId(int meterialId) {
        this.meterialId = meterialId;
    }

    public void setMeterialIntroduction(String meterialIntroduction) {
        this.meterialIntroduction = meterialIntroduction;
    }

    public void setMeterialStatus(int meterialStatus) {
        this.meterialStatus = meterialStatus;
    }

    public void setMeterialTittle(String meterialTittle) {
        this.meterialTittle = meterialTittle;
    }

    public void setMeterialType(int meterialType) {
        this.meterialType = meterialType;
    }

    public void setMeterialUrl(String meterialUrl) {
        this.meterialUrl = meterialUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
