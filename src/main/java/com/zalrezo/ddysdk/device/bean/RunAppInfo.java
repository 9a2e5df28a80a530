/*
 * Mutable holder naming a package, an activity and an extras string for one app launch request.
 */
package com.zalrezo.ddysdk.device.bean;

public class RunAppInfo {
    public String packageName;
    public String activityName;
    public String ddyStringExtras;

    /**
     * Arguments are stored as given, without checks.
     */
    public RunAppInfo(String packageName, String activityName, String ddyStringExtras) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.ddyStringExtras = ddyStringExtras;
    }
}
