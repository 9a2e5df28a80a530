/*
 * Reply to a seat application that adds seat index, target role and user id to the inherited type.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class AckGuestApplyResp extends AckResp{

    @SerializedName("seat_index")
    public int seatIndex;

    @SerializedName("to_role")
    public String role;

    @SerializedName("user_id")
    public String userID;


}
