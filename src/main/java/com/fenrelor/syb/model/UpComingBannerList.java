package com.fenrelor.syb.model;

import java.util.List;

import unnamed.UpComingGameItem;

/**
 * Wraps a list of banner entries as an UpComingGameItem, so the list can go wherever that type is
 * expected.
 */
public class UpComingBannerList extends UpComingGameItem {

    public List<UpComingBannerInfo> bannerInfoList;

    public void setBannerInfoList(List<UpComingBannerInfo> bannerInfoList) {
        this.bannerInfoList = bannerInfoList;
    }

    public List<UpComingBannerInfo> getBannerInfoList() {
        return bannerInfoList;
    }
}
