/*
 * Holds two label lists for search, one from "gamesortLabelLists" and one from
 * "gamethemeLabelLists". Each entry is a bean with the same eight fields. The two bean classes are
 * separate types with identical shape, so a change to one field list must be copied to the other
 * by hand to keep them in step. Getters and setters pass list references through unchanged.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchLabelInfo {

    /**
     * Either list stays null when its key is absent, and its getter then returns that null.
     */
    @SerializedName("gamesortLabelLists")
    public List<GamesortLabelListsBean> gamesortLabelLists;
    @SerializedName("gamethemeLabelLists")
    public List<GamethemeLabelListsBean> gamethemeLabelLists;

    public List<GamesortLabelListsBean> getGamesortLabelLists() {
        return gamesortLabelLists;
    }

    public List<GamethemeLabelListsBean> getGamethemeLabelLists() {
        return gamethemeLabelLists;
    }

    /**
     * Setters store the caller's list itself, so later edits to that list show through the getter.
     */
    public void setGamesortLabelLists(List<GamesortLabelListsBean> gamesortLabelLists) {
        this.gamesortLabelLists = gamesortLabelLists;
    }

    public void setGamethemeLabelLists(List<GamethemeLabelListsBean> gamethemeLabelLists) {
        this.gamethemeLabelLists = gamethemeLabelLists;
    }

    /**
     * Static nested, so Gson and callers can create it without an outer SearchLabelInfo.
     */
    public static class GamethemeLabelListsBean {

        /**
         * Int ids read as 0 when their keys are missing, and that cannot be told apart from a real
         * 0.
         */
        @SerializedName("gameSelectlabelId")
        public int gameSelectlabelId;
        @SerializedName("gamelabelId")
        public int gamelabelId;
        /**
         * Status and type stay raw ints; this class defines no meaning for their values.
         */
        @SerializedName("gamelabelStatus")
        public int gamelabelStatus;
        @SerializedName("gamelabelType")
        public int gamelabelType;
        @SerializedName("gamesortId")
        public int gamesortId;
        /**
         * itemOrder is stored as given; nothing in this class sorts the list by it.
         */
        @SerializedName("itemOrder")
        public int itemOrder;
        @SerializedName("labelName")
        public String labelName;
        /**
         * updateTime keeps the raw string from JSON and is never parsed here.
         */
        @SerializedName("updateTime")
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

    /**
     * Has the same fields and JSON keys as GamethemeLabelListsBean but is a distinct type, so an
     * entry from one list cannot be placed in the other.
     */
    public static class GamesortLabelListsBean {

        /**
         * As in the theme bean, missing int keys read as 0.
         */
        @SerializedName("gameSelectlabelId")
        public int gameSelectlabelId;
        @SerializedName("gamelabelId")
        public int gamelabelId;
        /**
         * Status and type are kept as raw ints.
         */
        @SerializedName("gamelabelStatus")
        public int gamelabelStatus;
        @SerializedName("gamelabelType")
        public int gamelabelType;
        @SerializedName("gamesortId")
        public int gamesortId;
        /**
         * The order value is kept as received; nothing in this class sorts by it.
         */
        @SerializedName("itemOrder")
        public int itemOrder;
        @SerializedName("labelName")
        public String labelName;
        /**
         * Raw time text, left unparsed.
         */
        @SerializedName("updateTime")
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
}
