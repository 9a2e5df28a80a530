/*
 * Gson binding for a home block combining a title, end time, cover image, background image, a
 * limited discount and a list of Mix1to2Info entries. getImageUrl returns a URL built by
 * ImageUrlBuilder.thumbnailUrl65, while imageBg and imageUrlList come back raw. limitDiscount and
 * mix1to2Infos lack @Expose, so a Gson limited to exposed fields drops them.
 */
package com.fenrelor.syb.model;

import java.util.List;

import unnamed.ImageUrlBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeMix1to2Info {

    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName("endTime")
    public long endTime;

    @Expose
    @SerializedName("title")
    public String title;

    @SerializedName("limitDiscount")
    public int limitDiscount;

    @Expose
    @SerializedName("imageBg")
    public String imageBg;

    @SerializedName("infos")
    public List<Mix1to2Info> mix1to2Infos;

    @Expose
    @SerializedName("imageUrlList")
    public List<String> imageUrlList;


    public HomeMix1to2Info() {
    }


    /**
     * Sets neither imageBg nor imageUrlList, which both stay null.
     */
    public HomeMix1to2Info(String imageUrl, long endTime, String title, int limitDiscount, List<Mix1to2Info> mix1to2Infos) {
        this.imageUrl = imageUrl;
        this.endTime = endTime;
        this.title = title;
        this.limitDiscount = limitDiscount;
        this.mix1to2Infos = mix1to2Infos;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getImageBg() {
        return imageBg;
    }

    public String getImageUrl() {
        return ImageUrlBuilder.thumbnailUrl65(imageUrl);
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    /**
     * Formats tenths to one decimal, so 50 gives "5.0". A value of 0 gives "0.0", not the null
     * that GameServiceInfo returns for 0.
     */
    public String getLimitDiscount() {
        return String.format("%.1f",limitDiscount / 10.0);
    }

    public List<Mix1to2Info> getMix1to2Infos() {
        return mix1to2Infos;
    }

    public String getTitle() {
        return title;
    }
}
