/*
 * Mutable holder describing one app to install: its source URL, its package name, whether to
 * launch it afterwards, and an extras string.
 */
package com.zalrezo.ddysdk.device.bean;

import com.zalrezo.ddy.base.keep.NoProguard;

public class InstallAppInfo implements NoProguard {
    public String url;
    public String packageName;
    public boolean runAfterInstall;
    public String ddyStringExtras;

    /**
     * Stores each argument unchanged and rejects no nulls.
     */
    public InstallAppInfo(String url, String packageName, boolean runAfterInstall, String ddyStringExtras) {
        this.url = url;
        this.packageName = packageName;
        this.runAfterInstall = runAfterInstall;
        this.ddyStringExtras = ddyStringExtras;
    }
}
