package com.fenrelor.syb.util;

/**
 * TradeHomeFragment's Kotlin companion object (its constructor takes the compiler's marker).
 */
public final class TradeHomeCompanion {

    public TradeHomeCompanion(byte marker) {
    }
}
