package com.fenrelor.syb.model;

import unnamed.JsonExposed;
import unnamed.JsonFieldName;
import unnamed.StringUtils2;

/**
 * Strategy material for one game. The field and key spellings "meterial" and "Tittle" must stay as
 * they are to match the JSON keys.
 */
public class GameStrategyInfo {

    @JsonExposed
    @JsonFieldName("meterialId")
    public int meterialId;

    @JsonExposed
    @JsonFieldName("gameId")
    public int gameId;

    @JsonExposed
    @JsonFieldName("gameDisplayId")
    public int gameDisplayId;

    @JsonExposed
    @JsonFieldName("gameName")
    public String gameName;

    @JsonExposed
    @JsonFieldName("meterialLabel")
    public String meterialLabel;

    /**
     * Key spelled "meterialTittle", and the field matches it.
     */
    @JsonExposed
    @JsonFieldName("meterialTittle")
    public String meterialTittle;

    @JsonExposed
    @JsonFieldName("meterialType")
    public int meterialType;

    @JsonExposed
    @JsonFieldName("meterialIntroduction")
    public String meterialIntroduction;

    @JsonExposed
    @JsonFieldName("meterialUrl")
    public String meterialUrl;

    /**
     * uploadTime has no numeric getter; only updateTime does.
     */
    @JsonExposed
    @JsonFieldName("uploadTime")
    public String uploadTime;

    @JsonExposed
    @JsonFieldName("updateTime")
    public String updateTime;

    @JsonExposed
    @JsonFieldName("meterialStatus")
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
     * Returns 0 for any value StringUtils2.isNumeric rejects, so 0 also covers a missing or
     * non-numeric time. Callers sorting by this value will place such entries first when sorting
     * ascending.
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
