/*
 * Banner card model with a title, subtitle, image URL and jump URL. One constructor sets only the
 * two URLs and leaves title and subtitle null; the other sets all four.
 */
package com.fenrelor.syb.model;

public class BannerCardInfo {


    /**
     * title : 火柴人战争：遗产
     * subTitle : 很多柴火人，很多武器，你都有
     * imageUrl : /111
     * jumpUrl : /111
     */

    public String title;
    public String subTitle;
    public String imageUrl;
    public String jumpUrl;

    public BannerCardInfo(String imageUrl, String jumpUrl) {
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
    }


    public BannerCardInfo(String title, String subTitle, String imageUrl, String jumpUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the URLs have setters; title and subtitle change only through the four-argument
     * constructor or the public fields.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
