package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * Both fields are nullable without defaults; callers must handle null.
 */
data class CGGameOrderErrorRestart(
    @field:JsonFieldName("order_id")
    val orderId: String?,

    @field:JsonFieldName("queue_total")
    val queue_total: Int?
)
