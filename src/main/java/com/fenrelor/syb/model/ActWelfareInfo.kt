/*
 * Holds one welfare activity entry read by Gson, mapping JSON "bgUrl" to imgUrl and "link" to url.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName
import unnamed.ImageUrlBuilder

/**
 * 福利活动数据
 */
data class ActWelfareInfo(
    @SerializedName("title") val title: String,
    @SerializedName("bgUrl") val imgUrl: String,
    @SerializedName("link") val url: String
) {
    /**
     * Returns imgUrl as passed through ImageUrlBuilder.handleCoverQuarter.
     */
    fun getCoverUrl(): String {
        return ImageUrlBuilder.handleCoverQuarter(imgUrl)
    }
}
