/*
 * Holds three color strings and an image URL. hasColor accepts the colors only when all three are
 * six-digit hex codes, and getImgurl routes the URL through ImageUrlBuilder.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import unnamed.ImageUrlBuilder;

/**
 *  游戏大图背景
 **/
public class GameMajorInfo {
    
    @SerializedName("color")
    public String color;
    @SerializedName("bgcolor")
    public String bgcolor;
    @SerializedName("btnbgcolor")
    public String btnbgcolor;

    @SerializedName("imgurl")
    public String imgurl;
    
    /**
     * The nested class [0-9[a-f][A-F]] is a union of digits and both letter cases, and
     * String.matches needs the whole string to match. For example, "#1a2B3c" passes, while "#fff"
     * and "1a2b3c" fail.
     */
    public final static String REGEX_COLOR_STR = "#[0-9[a-f][A-F]]{6}";

    public String getBgcolor() {
        return bgcolor;
    }

    public String getBtnbgcolor() {
        return btnbgcolor;
    }

    public String getColor() {
        return color;
    }

    public String getImgurl() {
        // Returns whatever thumbnailUrl70Alt makes of the stored imgurl, not the field itself.
        return ImageUrlBuilder.thumbnailUrl70Alt(imgurl);
    }
    
    /**
     * Gives false as soon as any one of the three is null or off-pattern. The null check comes
     * before each matches call, so matches is never called on null.
     */
    public boolean hasColor(){
        return (getColor()!=null && getColor().matches(REGEX_COLOR_STR) &&
                getBgcolor()!=null && getBgcolor().matches(REGEX_COLOR_STR)&&
                getBtnbgcolor()!=null && getBtnbgcolor().matches(REGEX_COLOR_STR));
    }
}
