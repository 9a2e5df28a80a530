package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * queueType maps to list_type; duration is a String here, unlike CGGamePalyingInfo.
 */
data class CGGameOrderRequest(
    @field:JsonFieldName("duration")
    val duration: String? = "",
    @field:JsonFieldName("order_id")
    val orderId: String? = "",
    @field:JsonFieldName("game_id")
    val game_id: Int? = 0,
    @field:JsonFieldName("list_type")
    val queueType: Int = 0

)
