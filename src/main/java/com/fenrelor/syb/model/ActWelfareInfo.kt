package com.fenrelor.syb.model

import unnamed.JsonFieldName
import unnamed.QNImageMogrHelper

/**
 * 福利活动数据
 */
data class ActWelfareInfo(
    @JsonFieldName("title") val title: String,
    @JsonFieldName("bgUrl") val imgUrl: String,
    @JsonFieldName("link") val url: String
) {
    /**
     * The JSON key bgUrl is stored as imgUrl and is cropped via handleCoverQuarter.
     */
    fun getCoverUrl(): String {
        return QNImageMogrHelper.handleCoverQuarter(imgUrl)
    }
}
