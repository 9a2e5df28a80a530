package com.fenrelor.syb.model

import unnamed.JsonFieldName
import unnamed.QNImageMogrHelper

/**
 * 游戏任务信息
 */
data class ActGameMission(@JsonFieldName("id") val missionId: Int,
                          @JsonFieldName("gameId") val gameId: Int,
                          @JsonFieldName("bgUrl") val bgUrl: String,
                          @JsonFieldName("bundleId") val bundleId: String,
                          @JsonFieldName("title") val title: String,
                          @JsonFieldName("description") val description: String,
                          @JsonFieldName("gameName") val gameName: String,
                          @JsonFieldName("startTime") val startTime: Long,
                          @JsonFieldName("endTime") val endTime: Long) {

    /**
     * The cover is built from bgUrl on every call and not cached. Mission covers go through
     * handleTradeCover, while welfare covers use handleCoverQuarter, so keep the two helpers
     * apart.
     */
    fun getCoverUrl(): String {
        return QNImageMogrHelper.handleTradeCover(bgUrl)
    }
}
