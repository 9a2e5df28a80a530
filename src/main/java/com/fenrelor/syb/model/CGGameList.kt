package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * 游戏列表
 */
data class CGGameList(
@field:JsonFieldName("banner")
    val banner: CGBanner? = null,
@field:JsonFieldName("list")
    val gameList: List<GameInfo>
)
