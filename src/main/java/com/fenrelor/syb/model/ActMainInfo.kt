package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

/**
 *      "bigBanners": [],
 *      "navInfoList": [],
 *      "smallBanners": [],
 *      "picGameMission": {},
 *      "welfareActivityList": []
 */
data class ActMainInfo(@SerializedName("bigBanners") val bigBanners: List<ActBannerInfo>,
                       @SerializedName("navInfoList") val navInfoList: List<ActBannerInfo>,
                       @SerializedName("smallBanners") val smallBanners: List<ActBannerInfo>,
                       @SerializedName("picGameMission") val picGameMission: ActGameMission,
                       @SerializedName("welfareActivityList") val welfareActivityList: List<ActWelfareInfo>)
