package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * Property tcg_gameid reads JSON key txy_game_id; the names differ deliberately.
 */
data class CGBanner(
    @field:JsonFieldName("txy_game_id")
    val tcg_gameid: String? = "",
    @field:JsonFieldName("img_url")
    val img_url: String? = "",
    @field:JsonFieldName("url")
    val url: String? = ""
)
