/*
 * Carries image, subtitle and rank-type values for two numbered slots, 2 and 3. Gson fills it from
 * the matching keys, or callers build it through the constructor, and it is read back through
 * getters only.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankAttachInfo {

    @Expose
    @SerializedName("gamerankType2")
    public int gamerankType2;

    @Expose
    @SerializedName("gamerankType3")
    public int gamerankType3;

    @Expose
    @SerializedName("imageUrl2")
    public String imageUrl2;

    @Expose
    @SerializedName("imageUrl3")
    public String imageUrl3;

    @Expose
    @SerializedName("subtitle2")
    public String subtitle2;

    @Expose
    @SerializedName("subtitle3")
    public String subtitle3;

    /**
     * Arguments go in by kind: both types, then both image URLs, then both subtitles. Adjacent
     * Strings of the same kind are easy to swap without any error.
     */
    public RankAttachInfo(int gamerankType2, int gamerankType3, String imageUrl2, String imageUrl3, String subtitle2, String subtitle3) {
        this.gamerankType2 = gamerankType2;
        this.gamerankType3 = gamerankType3;
        this.imageUrl2 = imageUrl2;
        this.imageUrl3 = imageUrl3;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
    }

    public int getGamerankType2() {
        return gamerankType2;
    }

    public int getGamerankType3() {
        return gamerankType3;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public String getImageUrl3() {
        return imageUrl3;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getSubtitle3() {
        return subtitle3;
    }
}
