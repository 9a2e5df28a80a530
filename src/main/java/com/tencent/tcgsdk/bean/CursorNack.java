package com.tencent.tcgsdk.bean;

/** Tells the remote side a cursor image could not be decoded, so it sends the image again. */
public class CursorNack extends CursorAck {

    public CursorNack(String dataKey) {
        super(dataKey, "nack");
    }
}
