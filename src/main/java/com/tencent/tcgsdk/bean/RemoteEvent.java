/*
 * Remote input event with a type, a key code and a down flag, plus x and y inherited from
 * Location.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class RemoteEvent extends Location {

    @SerializedName("type")
    public String type;

    @SerializedName("key")
    public int key;

    @SerializedName("down")
    public boolean down;

    public RemoteEvent() {
    }

    /**
     * Builds a "mousemove" event; key stays 0 and down stays false.
     */
    public RemoteEvent(int x, int y) {
        this.type = "mousemove";
        this.x = x;
        this.y = y;
    }

    public RemoteEvent(String type,  int key, boolean down) {
        this.type = type;
        this.down = down;
        this.key = key;
    }

    /**
     * For events without a key code; key, x and y stay 0.
     */
    public RemoteEvent(String type, boolean down) {
        this.type = type;
        this.down = down;
    }
}
