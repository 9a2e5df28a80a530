/*
 * Reply that reports the caps-lock state as a string.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class CapsLockResp extends AckResp{

    @SerializedName("state")
    public String state;


    /**
     * True only when state is exactly "upper"; null or any other value gives false.
     */
    public boolean isCapsLock(){
        return "upper".equals(this.state);
    }

}
