/*
 * Raw input event with an integer key code and a type string.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class RawEvent {
    @SerializedName("key")
    public int key;

    @SerializedName("type")
    public String type;



    /**
     * True for type "keyboard" or "gamepadkey"; any other type, or null, gives false.
     */
    public boolean hasKey(){
        return isKeyBoard() || isGamePadKey();
    }

    public boolean isGamePadKey(){
        return "gamepadkey".equals(this.type);
    }

    public boolean isKeyBoard(){
        return "keyboard".equals(this.type);
    }
}
