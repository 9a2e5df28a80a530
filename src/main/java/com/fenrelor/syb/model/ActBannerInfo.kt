package com.fenrelor.syb.model

import unnamed.JsonFieldName
import unnamed.QNImageMogrHelper

/**
 * Each JSON field name matches its property name.
 */
data class ActBannerInfo(
        @JsonFieldName("id") val id: Int,
        @JsonFieldName("bgUrl") val bgUrl: String,
        @JsonFieldName("openUrl") val openUrl: String,
        @JsonFieldName("title") val title: String,
        @JsonFieldName("subtitle") val subtitle: String
) {
    /**
     * The three URL getters derive from bgUrl on every call and never change it.
     */
    fun getFullBannerUrl(): String {
        return QNImageMogrHelper.handleCoverFull(bgUrl)
    }

    fun getHalfBannerUrl(): String {
        return QNImageMogrHelper.handleCoverHalf(bgUrl)
    }

    fun getQuarterBannerUrl(): String {
        return QNImageMogrHelper.handleCoverQuarter(bgUrl)
    }
}
