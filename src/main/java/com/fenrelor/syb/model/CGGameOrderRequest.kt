/*
 * Gson-mapped game order with duration, order id and game id; queueType is sent as list_type and
 * defaults to 0.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

data class CGGameOrderRequest(
    @field:SerializedName("duration")
    val duration: String? = "",
    @field:SerializedName("order_id")
    val orderId: String? = "",
    @field:SerializedName("game_id")
    val game_id: Int? = 0,
    @field:SerializedName("list_type")
    val queueType: Int = 0

)
