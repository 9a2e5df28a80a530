/*
 * Gson-mapped playing info: a duration defaulting to 0, plus e_time and c_time strings defaulting
 * to empty.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

data class CGGamePalyingInfo(

    @field:SerializedName("duration")
    val duration: Int? = 0,

    @field:SerializedName("e_time")
    val e_time: String? = "",

    @field:SerializedName("c_time")
    val c_time: String? = ""

)
