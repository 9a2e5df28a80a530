/*
 * Gson target for the category data: one TypeInfo group comes from gamesortInfoLists and one from
 * gamethemeInfoLists, and each group holds a title and lists of CateSortInfo.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CateInfo {

    //游戏分类分组
    @SerializedName(value = "gamesortInfoLists")
    public TypeInfo sortInfo;

    //游戏主题分组
    @SerializedName(value = "gamethemeInfoLists")
    public TypeInfo themeInfo;

    public TypeInfo getSortInfo() {
        return sortInfo;
    }

    public TypeInfo getThemeInfo() {
        return themeInfo;
    }

    /**
     * Gson leaves a list null when its key is missing from the JSON, so callers of these getters
     * must check for null.
     */
    public class TypeInfo {
        @SerializedName(value = "sortTitle")
        public String sortTitle;
        @SerializedName(value = "gamesortInfoList")
        public List<CateSortInfo> gamesortInfoLists;
        @SerializedName(value = "gamethemeInfoList")
        public List<CateSortInfo> gamethemeInfoLists;

        public List<CateSortInfo> getGamesortInfoLists() {
            return gamesortInfoLists;
        }


        public List<CateSortInfo> getGamethemeInfoLists() {
            return gamethemeInfoLists;
        }

        /**
         * Returns the group title read from the sortTitle key, for the sort group and the theme
         * group alike.
         */
        public String getTypeTitle() {
            return sortTitle;
        }
    }

}
