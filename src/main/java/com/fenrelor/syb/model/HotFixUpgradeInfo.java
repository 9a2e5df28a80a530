/*
 * Gson model for a patch upgrade response. Each field maps to the JSON key of the same name, and
 * every field except platform has a plain getter and setter. Version code and name are both kept
 * as strings.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class HotFixUpgradeInfo {
    @Expose
    @SerializedName("patchVersionId")
    public int patchVersionId;
    @Expose
    @SerializedName("versionCode")
    public String versionCode;
    @Expose
    @SerializedName("versionName")
    public String versionName;
    @Expose
    @SerializedName("downloadUrl")
    public String downloadUrl;
    @Expose
    @SerializedName("patchMd5")
    public String patchMd5;
    @Expose
    @SerializedName("platform")
    public String platform;


    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Exposes patchVersionId under the shorter name getPatchId; setPatchId writes the same field.
     */
    public int getPatchId() {
        return patchVersionId;
    }

    public String getPatchMd5() {
        return patchMd5;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }


    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPatchId(int patchId) {
        this.patchVersionId = patchId;
    }

    public void setPatchMd5(String patchMd5) {
        this.patchMd5 = patchMd5;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
