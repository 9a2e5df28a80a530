package com.tencent.tcgsdk.bean;

/** Asks the remote side for its caps-lock (input method) state; answered with CapsLockResp. */
public class CapsLockAckCmd extends AckCmd {

    public CapsLockAckCmd() {
        super("get_capslock");
    }
}
