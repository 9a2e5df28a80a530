/*
 * Holds a web banner's title and content, parsed by Gson.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebBannerInfo {

    /**
     * The JSON key title fills the field titleName, so renaming either requires keeping this
     * annotation.
     */
    @Expose
    @SerializedName("title")
    public String titleName;
    @Expose
    @SerializedName("content")
    public String content;

    public String getTitleName() {
        return titleName;
    }


    public String getContent() {
        return content;
    }

}
