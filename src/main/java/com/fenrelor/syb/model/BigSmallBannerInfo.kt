package com.fenrelor.syb.model

/**
 *
 * 大小banner
 *
 */
data class BigSmallBannerInfo(
        val bigBanner: ActBannerInfo,
        val smallBannerOne:ActBannerInfo,
        val smallBannerTwo:ActBannerInfo
)
