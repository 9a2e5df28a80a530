package com.tencent.tcgsdk.api;

/** The remote input box focus changed. */
public interface IHitInputBoxListener2 {
    void onInputBox(boolean hit, boolean editable);
}
