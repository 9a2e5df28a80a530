/*
 * Wrapper that Gson fills from a response holding the service list under the key
 * "ServiceInfoList", capital S included; the list stays null if that key is absent.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GameServiceInfoList {

    @SerializedName("ServiceInfoList")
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
