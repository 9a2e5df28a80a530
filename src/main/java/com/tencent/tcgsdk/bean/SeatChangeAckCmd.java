package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Seat change command sent as "seat_change" with user, role and seat index.
 */
public class SeatChangeAckCmd extends AckCmd {

    @JsonFieldName("user_id")
    public String userID;
    @JsonFieldName("to_role")
    public String role;
    @JsonFieldName("seat_index")
    public int seatIndex;


    public SeatChangeAckCmd(String userID, String role, int seatIndex) {
        super("seat_change");
        this.userID = userID;
        this.role = role;
        this.seatIndex = seatIndex;
    }

}
