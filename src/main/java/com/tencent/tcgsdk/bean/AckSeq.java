package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Sends a key sequence tagged as "key_seq".
 */
public class AckSeq extends AckCmd{

    @JsonFieldName("keys")
    public String keys;

    public AckSeq(String seq) {
        super("key_seq");
        this.keys = seq;
    }
}
