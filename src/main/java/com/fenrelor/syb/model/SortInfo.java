/*
 * Describes a category label with a sort id, a label id, an image and a name. Gson builds it
 * through the empty constructor; callers can also use the four-argument one.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.SerializedName;

public class SortInfo {

    @Expose
    @SerializedName("sortId")
    public int sortId;

    @Expose
    @SerializedName("gamelabelId")
    public int gamelabelId;

    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName("gameLableName")
    public String gameLableName;

    public SortInfo() {
    }

    public String getGameLableName() {
        return gameLableName;
    }

    public int getGamelabelId() {
        return gamelabelId;
    }

    /**
     * Returns the stored imageUrl passed through ImageUrlBuilder.thumbnailUrl65, not the raw
     * value, so callers who need the original string must read the field.
     */
    public String getImageUrl() {
        return ImageUrlBuilder.thumbnailUrl65(imageUrl);
    }

    public int getSortId() {
        return sortId;
    }

    public SortInfo(int sortId, int gamelabelId, String imageUrl, String gameLableName) {
        this.sortId = sortId;
        this.gamelabelId = gamelabelId;
        this.imageUrl = imageUrl;
        this.gameLableName = gameLableName;
    }
}
