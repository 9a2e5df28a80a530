package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gift package list under the same key as GameWelfareInfo. This one is marked @Expose and has a
 * setter.
 */
public class GiftPkgListInfo {

    //礼包列表
    @Expose
    @SerializedName("gamePackageList")
    public List<GiftPkgInfo> mGiftPkgInfos;

    /**
     * Stores the passed list itself.
     */
    public GiftPkgListInfo(List<GiftPkgInfo> giftPkgInfos) {
        mGiftPkgInfos = giftPkgInfos;
    }

    public List<GiftPkgInfo> getGiftPkgInfos() {
        return mGiftPkgInfos;
    }

    public void setGiftPkgInfos(List<GiftPkgInfo> giftPkgInfos) {
        mGiftPkgInfos = giftPkgInfos;
    }
}
