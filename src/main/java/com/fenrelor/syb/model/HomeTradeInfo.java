/*
 * Gson model whose only field is the InventInfo list read from the "inventories" key. It is set
 * once through deserialization or the constructor, and no setter exists.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class HomeTradeInfo {
    @Expose
    @SerializedName("inventories")
    public List<InventInfo> inventlist;

    public List<InventInfo> getInventlist() {
        return inventlist;
    }

    public HomeTradeInfo(List<InventInfo> inventlist) {
        this.inventlist = inventlist;
    }

    public HomeTradeInfo(){}
}
