package com.tencent.tcgsdk.api.multiplayer;

/** Seats of a shared cloud game: ask for a seat, change role, follow seat changes. */
public interface IMultiPlayer {
    void apply(String userID, Role role, int seatIndex, IApplyResult result);

    void change(String userID, Role role, int seatIndex, IChangeResult result);

    void registerSeatChangeListener(ISeatListener listener);

    void unRegisterSeatChangeListener(ISeatListener listener);

    void syncSeatInfo();
}
