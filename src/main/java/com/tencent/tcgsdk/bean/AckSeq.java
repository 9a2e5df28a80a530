/*
 * Command of type "key_seq" that carries the keys string the caller passes in.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class AckSeq extends AckCmd{

    @SerializedName("keys")
    public String keys;

    public AckSeq(String seq) {
        super("key_seq");
        this.keys = seq;
    }
}
