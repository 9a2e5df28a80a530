package com.fenrelor.syb.model;

import java.util.List;

/**
 * The home feed's banner row: all banners of the first page in one list item.
 */
public class BannerInfoList {

    public List<BannerInfo> bannerInfoList;

    public BannerInfoList(List<BannerInfo> bannerInfoList) {
        this.bannerInfoList = bannerInfoList;
    }

    public List<BannerInfo> getBannerInfoList() {
        return bannerInfoList;
    }
}
