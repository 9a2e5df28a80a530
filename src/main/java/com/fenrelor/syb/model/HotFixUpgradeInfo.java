package com.fenrelor.syb.model;

import unnamed.JsonFieldName;
import unnamed.JsonMarker;

/**
 * Field names match their JSON keys exactly. versionCode is a string, not an int. platform has no
 * accessor and can only be read through the public field.
 */
public class HotFixUpgradeInfo {
    @JsonMarker
    @JsonFieldName("patchVersionId")
    public int patchVersionId;
    @JsonMarker
    @JsonFieldName("versionCode")
    public String versionCode;
    @JsonMarker
    @JsonFieldName("versionName")
    public String versionName;
    @JsonMarker
    @JsonFieldName("downloadUrl")
    public String downloadUrl;
    @JsonMarker
    @JsonFieldName("patchMd5")
    public String patchMd5;
    @JsonMarker
    @JsonFieldName("platform")
    public String platform;


    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * getPatchId and setPatchId read and write patchVersionId. The accessor names differ from both
     * the field and the JSON key.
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
