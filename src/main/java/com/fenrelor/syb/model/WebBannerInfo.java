package com.fenrelor.syb.model;

import unnamed.JsonExposed;
import unnamed.JsonFieldName;

public class WebBannerInfo {

    /**
     * The JSON key "title" fills the field titleName.
     */
    @JsonExposed
    @JsonFieldName("title")
    public String titleName;
    @JsonExposed
    @JsonFieldName("content")
    public String content;

    public String getTitleName() {
        return titleName;
    }


    public String getContent() {
        return content;
    }

}
