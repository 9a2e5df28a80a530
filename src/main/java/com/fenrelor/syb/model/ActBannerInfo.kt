/*
 * Holds one activity banner, whose fields Gson fills from the JSON keys named in @SerializedName.
 * It also derives cover image URLs from bgUrl.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName
import unnamed.ImageUrlBuilder

data class ActBannerInfo(
        @SerializedName("id") val id: Int,
        @SerializedName("bgUrl") val bgUrl: String,
        @SerializedName("openUrl") val openUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("subtitle") val subtitle: String
) {
    /**
     * Each getter passes bgUrl to a different ImageUrlBuilder handler and returns that result.
     * bgUrl itself is never changed.
     */
    fun getFullBannerUrl(): String {
        return ImageUrlBuilder.handleCoverFull(bgUrl)
    }

    fun getHalfBannerUrl(): String {
        return ImageUrlBuilder.handleCoverHalf(bgUrl)
    }

    fun getQuarterBannerUrl(): String {
        return ImageUrlBuilder.handleCoverQuarter(bgUrl)
    }
}
