/*
 * Command of type "seat_change" with user id, target role and seat index; it does not override
 * equals or hashCode, so identity equality applies.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class SeatChangeAckCmd extends AckCmd {

    @SerializedName("user_id")
    public String userID;
    @SerializedName("to_role")
    public String role;
    @SerializedName("seat_index")
    public int seatIndex;


    public SeatChangeAckCmd(String userID, String role, int seatIndex) {
        super("seat_change");
        this.userID = userID;
        this.role = role;
        this.seatIndex = seatIndex;
    }

}
