package com.tencent.tcgsdk.bean;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * Seat sync reply listing player and viewer IDs; either list may be absent.
 */
public class AckSyncSeatInfoResp extends AckResp{

    @JsonFieldName("players")
    public List<String> players;

    @JsonFieldName("viewers")
    public List<String> viewers;

}
