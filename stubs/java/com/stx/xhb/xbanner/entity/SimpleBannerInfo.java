// Stand-in for XBanner's SimpleBannerInfo (library not served): base of banner models; the image
// (getXBannerUrl) is the subclass's, the title is empty unless overridden.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
