package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Reply to a seat apply, carrying the seat, target role and user it concerns.
 */
public class AckGuestApplyResp extends AckResp{

    @JsonFieldName("seat_index")
    public int seatIndex;

    @JsonFieldName("to_role")
    public String role;

    @JsonFieldName("user_id")
    public String userID;


}
