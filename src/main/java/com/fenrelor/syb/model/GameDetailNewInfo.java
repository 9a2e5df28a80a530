/*
 * Holds the game detail response as Gson parses it: the game's info, server time, two discount
 * blocks, an announcement material block, and mission and count fields, all public and also read
 * through getters. A field with @SerializedName is matched by that key; serverTime has no
 * annotation, so its Java name is the key. The nested GameAnnounceInfo is parsed the same way.
 * GameBase instead gets its version, time, size and two flags from its constructor.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the game detail response. Each @SerializedName value is the key that gets matched, so a
 * field may be renamed in Java (gameBasicInfo reads "gameDetailedInfo"), but the annotation
 * strings must stay as they are.
 */
public class GameDetailNewInfo {
    @SerializedName("gameDetailedInfo")
    public GameInfo gameBasicInfo;

    public long getServerTime() {
        return serverTime;
    }

    /**
     * With no annotation, renaming this field changes the JSON key it reads; setServerTime lets
     * callers overwrite the parsed value.
     */
    public long serverTime;

    @SerializedName("timeLimitGameInfo")
    public DiscountLimitInfo discountLimitInfo;

    @SerializedName("rechargeDiscountInfo")
    public FirstDiscountInfo firstDiscountInfo;

    public DiscountLimitInfo getDiscountLimitInfo() {
        return discountLimitInfo;
    }

    public FirstDiscountInfo getFirstDiscountInfo() {
        return firstDiscountInfo;
    }

    @SerializedName("meterialInfo")
    public GameAnnounceInfo meterialInfo;

    /**
     * Read through isTaskExist rather than a plain getter; a missing key leaves 0, which counts as
     * no mission.
     */
    @SerializedName("missionExist")
    public int missionExist;

    @SerializedName("missionType")
    public int missionType;

    /**
     * These four counters have getters only; a key absent from the response leaves the count at 0.
     */
    @SerializedName("totalWelfare")
    public int totalWelfare;

    @SerializedName("totalTrade")
    public int totalTrade;

    @SerializedName("totalComment")
    public int totalComment;

    @SerializedName("totalMsg")
    public int totalMsg;

    public GameInfo getGameBasicInfo() {
        return gameBasicInfo;
    }

    public GameAnnounceInfo getMeterialInfo() {
        return meterialInfo;
    }

    public int getMissionType() {
        return missionType;
    }

    public int getTotalWelfare() {
        return totalWelfare;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public int getTotalTrade() {
        return totalTrade;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public int getTotalMsg() {
        return totalMsg;
    }

    /**
     * Only the exact value 1 means a mission exists; 0, 2 or any other value gives false.
     */
    public boolean isTaskExist() {
        return missionExist == 1;
    }

    /**
     * Announcement material block read from the "meterialInfo" key; its keys keep the response's
     * spelling, and the Java names mirror them.
     */
    public static class GameAnnounceInfo {
        @SerializedName("meterialId")
        public int meterialId;

        public int getMeterialId() {
            return meterialId;
        }

        @SerializedName("meterialTittle")
        public String meterialTittle;

        @SerializedName("meterialLabel")
        public String meterialLabel;

        @SerializedName("meterialUrl")
        public String meterialUrl;

        @SerializedName("meterialType")
        public int meterialType;

        public String getMeterialLabel() {
            return meterialLabel;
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
    }

    /**
     * Plain value holder with no serialization annotations; all five values come from the
     * constructor, and the fields stay public and mutable.
     */
    public static class GameBase {
        public String version;

        public long time;

        public String size;

        public boolean isH5;

        public boolean isBook;

        public GameBase(String version, long time, String size, boolean isH5, boolean isBook) {
            this.version = version;
            this.time = time;
            this.size = size;
            this.isH5 = isH5;
            this.isBook = isBook;
        }

        public String getSize() {
            return size;
        }

        public long getTime() {
            return time;
        }

        public String getVersion() {
            return version;
        }

        public boolean isH5() {
            return isH5;
        }

        public boolean isBook() {
            return isBook;
        }

        /**
         * Prints version and size in quotes, e.g. GameBase{version='1.2', time=0, size='30M',
         * isH5=false, isBook=true}.
         */
        @Override
        public String toString() {
            return "GameBase{" +
                    "version='" + version + '\'' +
                    ", time=" + time +
                    ", size='" + size + '\'' +
                    ", isH5=" + isH5 +
                    ", isBook=" + isBook +
                    '}';
        }
    }
}
