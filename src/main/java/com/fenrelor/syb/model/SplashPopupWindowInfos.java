/*
 * Holds two separate feeds of SplashInfo entries, one for pop-up windows and one for the launch
 * screen, each read from its own JSON key.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SplashPopupWindowInfos {

    @SerializedName("popupWindow")
    public List<SplashInfo> popupWindow; // 弹窗信息流
    @SerializedName("splashScreen")
    public List<SplashInfo> splashScreen; // 启动页信息流

    public List<SplashInfo> getPopupWindow() {
        return popupWindow;
    }

    public List<SplashInfo> getSplashScreen() {
        return splashScreen;
    }

    /**
     * Both setters replace the list reference instead of copying it, so later changes to the
     * passed list show through here.
     */
    public void setPopupWindow(List<SplashInfo> popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setSplashScreen(List<SplashInfo> splashScreen) {
        this.splashScreen = splashScreen;
    }
}
