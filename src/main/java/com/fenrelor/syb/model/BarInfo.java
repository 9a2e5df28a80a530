package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the home navigation bar (FirstReqGameList.barList): its name, icon and the link it
 * opens.
 */
public class BarInfo {

    @SerializedName("name")
    public String name;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("jumpUrl")
    public String jumpUrl;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
