// Stand-in for XBanner's BaseBannerInfo (library not served): what a banner page shows.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
