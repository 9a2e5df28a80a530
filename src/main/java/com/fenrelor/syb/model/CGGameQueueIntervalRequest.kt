/*
 * Carries queue fields that Gson maps from the JSON keys status, total, idx, order_id and e_time,
 * with e_time stored as end_time.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

data class CGGameQueueIntervalRequest(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("idx")
    val idx: Int = 0,
    @SerializedName("order_id")
    val order_id: String?,
    @SerializedName("e_time")
    val end_time: Long = 0
)
