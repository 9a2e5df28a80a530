package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

/**
 * 游戏列表
 */
data class CGGameList(
@field:SerializedName("banner")
    val banner: CGBanner? = null,
@field:SerializedName("list")
    val gameList: List<GameInfo>
)
