/*
 * Login helper settings: a title, account and password positions, and RemoteEvent lists read from
 * before_script and after_script.
 */
package com.tencent.tcgsdk.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LoginHelperConf {

    @SerializedName("title")
    public String title;
    @SerializedName("acc_pos")
    public Location accPos;
    @SerializedName("pwd_pos")
    public Location pwdPos;
    @SerializedName("after_script")
    public List<RemoteEvent> afterScript;
    @SerializedName("before_script")
    public List<RemoteEvent> beforeScript;


}
