/*
 * Gson-mapped banner; tcg_gameid is read from the JSON key txy_game_id, and every field defaults
 * to empty.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

data class CGBanner(
    @field:SerializedName("txy_game_id")
    val tcg_gameid: String? = "",
    @field:SerializedName("img_url")
    val img_url: String? = "",
    @field:SerializedName("url")
    val url: String? = ""
)
