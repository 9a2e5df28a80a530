package com.fenrelor.syb.model

/**
 * Unlike ActWelfareInfo, this has no @SerializedName mappings, and welfareList is non-null.
 */
data class ActWelfareList(
    val welfareList: List<ActWelfareInfo>
)
