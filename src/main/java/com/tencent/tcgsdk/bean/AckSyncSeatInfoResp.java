/*
 * Reply listing players and viewers as strings; Gson leaves either list null when its key is
 * absent.
 */
package com.tencent.tcgsdk.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AckSyncSeatInfoResp extends AckResp{

    @SerializedName("players")
    public List<String> players;

    @SerializedName("viewers")
    public List<String> viewers;

}
