/*
 * Seat callbacks: the full viewer and player lists, and one applied role.
 */
package com.tencent.tcgsdk.api.multiplayer;

import java.util.List;

public interface ISeatListener {
    void onSeatChanged(String myUserID, List<String> viewers, List<String> players);

    void onRoleApplied(String userId, Role role, int seatIndex);
}
