/*
 * Gson model for one inventory entry. It maps JSON keys to public fields, with two constructors:
 * one that fills every field and one with no arguments for Gson. Each getter returns its field
 * unchanged, except the icon getter, which passes the raw URL through ImageUrlBuilder.
 */
package com.fenrelor.syb.model;

import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InventInfo {
    @Expose
    @SerializedName("inventoryID")
    public int inventoryID;
    @Expose
    @SerializedName("gameName")
    public String gameName;
    @Expose
    @SerializedName("gameID")
    public int gameId;
    @Expose
    @SerializedName("iconUrl")
    public String iconUrl;
    @Expose
    @SerializedName("price")
    public int price;
    @Expose
    @SerializedName("totalAmount")
    public int totalAmount;
    /**
     * Filled from the JSON key "gameTradeCount", not "tradeCount".
     */
    @Expose
    @SerializedName("gameTradeCount")
    public int tradeCount;

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * Returns the URL produced by ImageUrlBuilder.thumbnailUrl65 from the raw iconUrl; no getter
     * returns the raw value, which is only reachable through the public field.
     */
    public String getIconUrl() {
        return ImageUrlBuilder.thumbnailUrl65(iconUrl);
    }

    public int getInventoryID() {
        return inventoryID;
    }

    public int getPrice() {
        return price;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public InventInfo(int inventoryID, String gameName, int gameId, String iconUrl, int price, int totalAmount, int tradeCount) {
        this.inventoryID = inventoryID;
        this.gameName = gameName;
        this.gameId = gameId;
        this.iconUrl = iconUrl;
        this.price = price;
        this.totalAmount = totalAmount;
        this.tradeCount = tradeCount;
    }

    public InventInfo(){}

}
