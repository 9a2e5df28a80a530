/*
 * Gson model for one entry with an image, a jump target, a title and a subtitle. Each getter
 * returns its raw field, except getImageUrl, which derives a URL through ImageUrlBuilder.
 */
package com.fenrelor.syb.model;

import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.SerializedName;

public class Mix1to2Info {
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("jumpUrl")
    public String jumpUrl;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("title")
    public String title;

    /**
     * Passes the raw imageUrl through ImageUrlBuilder.thumbnailUrl70Second; the raw value is only
     * readable through the public field.
     */
    public String getImageUrl() {
        return ImageUrlBuilder.thumbnailUrl70Second(imageUrl);
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public Mix1to2Info(String imageUrl, String jumpUrl, String subtitle, String title) {
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
        this.subtitle = subtitle;
        this.title = title;
    }

    public Mix1to2Info(){}
}
