package com.tencent.tcgsdk.api;

/** The remote game focused an input box. */
public interface IHitInputBoxListener {
    void onInputBox();
}
