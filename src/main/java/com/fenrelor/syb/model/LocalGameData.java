package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * Field names differ from their JSON keys: appName reads "gameName" and bundleId reads
 * "gameBundleId".
 */
public class LocalGameData {
    @JsonFieldName("gameName")
    public String appName;
    @JsonFieldName("gameBundleId")
    public String bundleId;

}
