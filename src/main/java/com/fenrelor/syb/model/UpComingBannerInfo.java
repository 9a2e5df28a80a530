package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * A banner at the top of the upcoming-games page (UpComingHomeInfo.bannerList).
 */
public class UpComingBannerInfo {

    @SerializedName("title")
    public String title;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("jumpUrl")
    public String jumpUrl;
}
