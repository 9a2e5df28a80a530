/*
 * Groups two mutable lists of ActBannerInfo: banner entries and card entries.
 */
package com.fenrelor.syb.model

data class ActBannerGroupInfo(val bannerInfoList: MutableList<ActBannerInfo>, val bannerCardList: MutableList<ActBannerInfo>)
