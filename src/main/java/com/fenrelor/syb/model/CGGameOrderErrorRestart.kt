/*
 * Gson-mapped order id and queue total, both nullable when the JSON omits them.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

data class CGGameOrderErrorRestart(
    @field:SerializedName("order_id")
    val orderId: String?,

    @field:SerializedName("queue_total")
    val queue_total: Int?
)
