package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 *      "bigBanners": [],
 *      "navInfoList": [],
 *      "smallBanners": [],
 *      "picGameMission": {},
 *      "welfareActivityList": []
 */
data class ActMainInfo(@JsonFieldName("bigBanners") val bigBanners: List<ActBannerInfo>,
                       @JsonFieldName("navInfoList") val navInfoList: List<ActBannerInfo>,
                       @JsonFieldName("smallBanners") val smallBanners: List<ActBannerInfo>,
                       @JsonFieldName("picGameMission") val picGameMission: ActGameMission,
                       @JsonFieldName("welfareActivityList") val welfareActivityList: List<ActWelfareInfo>)
