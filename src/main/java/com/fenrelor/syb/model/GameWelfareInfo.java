/*
 * Holder for a game's gift package list, which Gson fills from the key "gamePackageList" and which
 * the constructor can also set directly.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GameWelfareInfo {
    //礼包列表
    @SerializedName("gamePackageList")
    public List<GiftPkgInfo> mGiftPkgInfos;

    public GameWelfareInfo(List<GiftPkgInfo> giftPkgInfos) {
        mGiftPkgInfos = giftPkgInfos;
    }

    public List<GiftPkgInfo> getGiftPkgInfos() {
        return mGiftPkgInfos;
    }

}
