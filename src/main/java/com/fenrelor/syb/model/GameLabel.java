/*
 * Binds one label or category entry from JSON to public fields by @SerializedName. Each field has
 * a plain getter and setter that read and write it without any conversion.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 *  游戏标签或游戏分类数据结构封装
 **/
public class GameLabel {
    @SerializedName("gameSelectlabelId")
    public int gameSelectlabelId;
    @SerializedName("gamelabelId")
    public int gamelabelId;
    @SerializedName("gamelabelStatus")// 该选项的状态值
    public int gamelabelStatus;
    @SerializedName("gamelabelType")// 类型值
    public int gamelabelType;
    /**
     * Ties this entry to a category through an int id; if the key is absent, the id stays 0.
     */
    @SerializedName("gamesortId")// 所属的游戏分类id
    public int gamesortId;
    @SerializedName("iconUrl")// 该选项的icon下载地址
    public String iconUrl;
    /**
     * The value is only stored here; the class itself does no sorting by it.
     */
    @SerializedName("itemOrder")// 该选项的顺序值
    public int itemOrder;
    @SerializedName("labelName")// 该选项的文字名称
    public String labelName;
    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("updateTime")// 该选项的更新时间
    public String updateTime;
    
    public int getGameSelectlabelId() {
        return gameSelectlabelId;
    }
    
    public int getGamelabelId() {
        return gamelabelId;
    }
    
    public int getGamelabelStatus() {
        return gamelabelStatus;
    }
    
    public int getGamelabelType() {
        return gamelabelType;
    }
    
    public int getGamesortId() {
        return gamesortId;
    }
    
    public String getIconUrl() {
        return iconUrl;
    }
    
    public int getItemOrder() {
        return itemOrder;
    }
    
    public String getLabelName() {
        return labelName;
    }
    
    public String getUpdateTime() {
        return updateTime;
    }
    
    public void setGameSelectlabelId(int gameSelectlabelId) {
        this.gameSelectlabelId = gameSelectlabelId;
    }
    
    public void setGamelabelId(int gamelabelId) {
        this.gamelabelId = gamelabelId;
    }
    
    public void setGamelabelStatus(int gamelabelStatus) {
        this.gamelabelStatus = gamelabelStatus;
    }
    
    public void setGamelabelType(int gamelabelType) {
        this.gamelabelType = gamelabelType;
    }
    
    public void setGamesortId(int gamesortId) {
        this.gamesortId = gamesortId;
    }
    
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    
    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }
    
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
    
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    
    
}
