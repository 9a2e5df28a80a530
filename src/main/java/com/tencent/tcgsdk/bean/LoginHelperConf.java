package com.tencent.tcgsdk.bean;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * Login helper setup: field positions plus event lists replayed before and after; lists may be
 * null.
 */
public class LoginHelperConf {

    @JsonFieldName("title")
    public String title;
    @JsonFieldName("acc_pos")
    public Location accPos;
    @JsonFieldName("pwd_pos")
    public Location pwdPos;
    @JsonFieldName("after_script")
    public List<RemoteEvent> afterScript;
    @JsonFieldName("before_script")
    public List<RemoteEvent> beforeScript;


}
