/*
 * Pairs the normal and charge GiftPkgInfo lists, either of which may be null.
 */
package com.fenrelor.syb.model

data class GameDetailPkgList(
        val normalPkgList: List<GiftPkgInfo>?,
        val chargePkgList: List<GiftPkgInfo>?
)
