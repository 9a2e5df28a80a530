/*
 * Pairs one GameSearchLableInfo with an isSort flag given at construction. Both fields are public
 * and have setters, so either can change later.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏搜索界面的标签分类 ；自定义封装
 *
 */
public class GameSearchLabelProviderInfo {
    @SerializedName("gameProviderInfo")
    public GameSearchLableInfo gameProviderInfo;

    /**
     * Stays false if Gson fills an instance whose JSON lacks the isSort key.
     */
    @SerializedName("isSort")
    public boolean isSort;

    /**
     * This is the only constructor; because there is no no-argument constructor, Gson builds
     * instances without calling it.
     */
    public GameSearchLabelProviderInfo(GameSearchLableInfo gameProviderInfo, boolean isSort) {
        this.gameProviderInfo = gameProviderInfo;
        this.isSort = isSort;
    }

    public GameSearchLableInfo getGameProviderInfo() {
        return gameProviderInfo;
    }

    public boolean getIsSort() {
        return isSort;
    }

    public void setGameProviderInfo(GameSearchLableInfo gameProviderInfo) {
        this.gameProviderInfo = gameProviderInfo;
    }

    public void setIsSort(boolean sort) {
        isSort = sort;
    }
}
