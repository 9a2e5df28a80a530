/*
 * Holds one game mission record read by Gson, whose SerializedName keys map JSON fields onto
 * properties, for example "id" onto missionId; getCoverUrl builds the cover address from bgUrl.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName
import unnamed.ImageUrlBuilder

/**
 * 游戏任务信息
 */
data class ActGameMission(@SerializedName("id") val missionId: Int,
                          @SerializedName("gameId") val gameId: Int,
                          @SerializedName("bgUrl") val bgUrl: String,
                          @SerializedName("bundleId") val bundleId: String,
                          @SerializedName("title") val title: String,
                          @SerializedName("description") val description: String,
                          @SerializedName("gameName") val gameName: String,
                          @SerializedName("startTime") val startTime: Long,
                          @SerializedName("endTime") val endTime: Long) {

    /**
     * Returns whatever ImageUrlBuilder.handleTradeCover makes of bgUrl, computed on each call and
     * never stored, so bgUrl keeps its raw value.
     */
    fun getCoverUrl(): String {
        return ImageUrlBuilder.handleTradeCover(bgUrl)
    }
}
