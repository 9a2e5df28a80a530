/*
 * Pairs an app name and bundle id read from the JSON keys "gameName" and "gameBundleId".
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class LocalGameData {
    @SerializedName("gameName")
    public String appName;
    @SerializedName("gameBundleId")
    public String bundleId;

}
