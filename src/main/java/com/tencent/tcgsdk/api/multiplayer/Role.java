package com.tencent.tcgsdk.api.multiplayer;

/** A seat holder plays (sends input); a viewer only watches. */
public enum Role {
    PLAYER, VIEWER
}
