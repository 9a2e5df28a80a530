/*
 * Command of type "submit_seat_change" naming a user, target role and seat index, with value
 * equality over those three fields.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class ApplyAckCmd extends AckCmd {
    @SerializedName("user_id")
    public String userID;
    @SerializedName("seat_index")
    public int seatIndex;
    @SerializedName("to_role")
    public String role;

    public ApplyAckCmd(String userID, String role, int seatIndex) {
        super("submit_seat_change");
        this.userID = userID;
        this.role = role;
        this.seatIndex = seatIndex;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one; userID and role
     * are expected to be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ApplyAckCmd.class != o.getClass()) return false;
        ApplyAckCmd that = (ApplyAckCmd) o;
        return seatIndex == that.seatIndex &&
                userID.equals(that.userID) &&
                role.equals(that.role);
    }

    @Override
    public int hashCode() {
        // Sums the three parts, so equal commands get equal hashes; for example, seat 2 adds 2 to
        // the sum of the userID and role hashes.
        return userID.hashCode() +  role.toString().hashCode() + seatIndex;
    }
}
