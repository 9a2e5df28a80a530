package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * order_id has no default, so constructor callers must pass it, even as null.
 */
data class CGGameQueueIntervalRequest(
    @JsonFieldName("status")
    val status: Int = 0,
    @JsonFieldName("total")
    val total: Int = 0,
    @JsonFieldName("idx")
    val idx: Int = 0,
    @JsonFieldName("order_id")
    val order_id: String?,
    @JsonFieldName("e_time")
    val end_time: Long = 0
)
