package com.fenrelor.syb.model;

import unnamed.ImageUrlBuilder;
import unnamed.JsonFieldName;
import unnamed.JsonMarker;

/**
 * Inventory entry. Two field names differ from their JSON keys: gameId reads "gameID" and
 * tradeCount reads "gameTradeCount".
 */
public class InventInfo {
    @JsonMarker
    @JsonFieldName("inventoryID")
    public int inventoryID;
    @JsonMarker
    @JsonFieldName("gameName")
    public String gameName;
    @JsonMarker
    @JsonFieldName("gameID")
    public int gameId;
    @JsonMarker
    @JsonFieldName("iconUrl")
    public String iconUrl;
    @JsonMarker
    @JsonFieldName("price")
    public int price;
    @JsonMarker
    @JsonFieldName("totalAmount")
    public int totalAmount;
    @JsonMarker
    @JsonFieldName("gameTradeCount")
    public int tradeCount;

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * Returns a thumbnail URL built by ImageUrlBuilder, not the raw iconUrl. Read the field
     * directly for the original URL.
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

    /**
     * Empty constructor for JSON filling. Numbers start at 0 and strings start at null.
     */
    public InventInfo(){}

}
