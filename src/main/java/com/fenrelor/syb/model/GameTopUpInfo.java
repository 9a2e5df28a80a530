/*
 * Gson binding for one top-up price tier of a game: in-game price, level, game id, discounted
 * price and discount rate. gameId is held as a float. discount is the only field without @Expose,
 * so a Gson limited to exposed fields neither reads nor writes it.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameTopUpInfo {

    //游戏内价格
    @Expose
    @SerializedName("prise")
    public int prise;

    //等级
    @Expose
    @SerializedName("level")
    public String level;

    //游戏id
    @Expose
    @SerializedName("gameId")
    public float gameId;

    //折扣价
    @Expose
    @SerializedName("discountPrise")
    public double discountPrise;

    //折扣率
    @SerializedName("discount")
    public int discount;

    /**
     * discount is in tenths, so 85 becomes "8.5", and 0 gives "0.0" rather than null.
     */
    public String getDiscount() {
        return String.format("%.1f",discount / 10.0);
    }

    public double  getDiscountPrise() {
        return discountPrise;
    }

    public float getGameId() {
        return gameId;
    }

    public String getLevel() {
        return level;
    }

    public int getPrise() {
        return prise;
    }

    public void setDiscountPrise(double discountPrise) {
        this.discountPrise = discountPrise;
    }

    public void setGameId(float gameId) {
        this.gameId = gameId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPrise(int prise) {
        this.prise = prise;
    }
}
