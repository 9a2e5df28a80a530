package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * duration is an Int here; e_time and c_time stay strings, defaulting empty.
 */
data class CGGamePalyingInfo(

    @field:JsonFieldName("duration")
    val duration: Int? = 0,

    @field:JsonFieldName("e_time")
    val e_time: String? = "",

    @field:JsonFieldName("c_time")
    val c_time: String? = ""

)
