/*
 * Holds one operation notice decoded by Gson: a title plus body text, which is kept as the raw
 * HTML string exactly as received.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class OperationNoticeInfo
{

    // HTML 格式的公告内容
    @SerializedName("htmlText")
    public String htmlText;

    // "title":"标题"
    @SerializedName("title")
    public String title;

    public String getHtmlText()
    {
        return htmlText;
    }

    public String getTitle()
    {
        return title;
    }

    public void setHtmlText(String htmlText)
    {
        this.htmlText = htmlText;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

}
