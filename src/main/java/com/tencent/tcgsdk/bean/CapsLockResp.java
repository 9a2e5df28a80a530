package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

public class CapsLockResp extends AckResp{

    @JsonFieldName("state")
    public String state;


    /**
     * Only the exact lowercase "upper" counts; null or any other state means off.
     */
    public boolean isCapsLock(){
        return "upper".equals(this.state);
    }

}
