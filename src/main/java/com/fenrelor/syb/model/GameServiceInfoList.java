package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * Wrapper for a list of service entries.
 */
public class GameServiceInfoList {

    /**
     * The key starts with an upper-case S, unlike the other keys here.
     */
    @JsonFieldName("ServiceInfoList")
    public List<GameServiceInfo> serviceInfoList;

    public GameServiceInfoList() {

    }

    public List<GameServiceInfo> getServiceInfoList() {
        return serviceInfoList;
    }

    public GameServiceInfoList(List<GameServiceInfo> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }
}
