/*
 * Groups special-topic data as a plain list of topics, plus a nested Detail that pairs one topic
 * with its games, read from the themeInfo and gameList keys.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SpecialTopicInfoList {

    public List<SpecialTopicInfo> mSpecialTopicInfos;

    public List<SpecialTopicInfo> getSpecialTopicInfos() {
        return mSpecialTopicInfos;
    }

    public void setSpecialTopicInfos(List<SpecialTopicInfo> specialTopicInfos) {
        mSpecialTopicInfos = specialTopicInfos;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class Detail {
        @SerializedName("gameList")
        public List<GameInfo> mGameInfos;

        @SerializedName("themeInfo")
        public SpecialTopicInfo mSpecialTopicInfo;

        public Detail() {
        }

        public Detail(List<GameInfo> gameInfos, SpecialTopicInfo specialTopicInfo) {
            mGameInfos = gameInfos;
            mSpecialTopicInfo = specialTopicInfo;
        }

        public List<GameInfo> getGameInfos() {
            return mGameInfos;
        }

        public SpecialTopicInfo getSpecialTopicInfo() {
            return mSpecialTopicInfo;
        }
    }
}
