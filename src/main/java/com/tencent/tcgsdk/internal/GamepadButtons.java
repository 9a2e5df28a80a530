/*
 * Maps gamepad button names to integer codes and answers whether a string names one of them,
 * either by name or as a decimal number; KeyFilter turns to it when a keyboard lookup fails.
 */
package com.tencent.tcgsdk.internal;

import java.util.HashMap;
import java.util.Iterator;

public final class GamepadButtons {
    /**
     * Fourteen entries whose codes are distinct powers of two, from 1 up to 32768.
     */
    public static final HashMap<String, Integer> BUTTON_CODES;

    static {
        HashMap<String, Integer> codes = new HashMap<>();
        BUTTON_CODES = codes;
        codes.put("up", 1);
        BUTTON_CODES.put("down", 2);
        BUTTON_CODES.put("left", 4);
        BUTTON_CODES.put("right", 8);
        BUTTON_CODES.put("X", 16384);
        BUTTON_CODES.put("Y", 32768);
        BUTTON_CODES.put("A", 4096);
        BUTTON_CODES.put("B", 8192);
        BUTTON_CODES.put("select", 32);
        BUTTON_CODES.put("start", 16);
        BUTTON_CODES.put("l1", 256);
        BUTTON_CODES.put("r1", 512);
        BUTTON_CODES.put("l3", 128);
        BUTTON_CODES.put("r3", 64);
    }

    public static boolean isGamepadButton(String button) {
        Iterator<HashMap.Entry<String, Integer>> it = BUTTON_CODES.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry<String, Integer> entry = it.next();
            try {
                // The name match ignores case. Otherwise a decimal string must equal a code, and a
                // non-numeric string throws into the catch and moves on to the next entry. "L1"
                // and "256" are both true, "300" is false.
                if (entry.getKey().equalsIgnoreCase(button) || Integer.parseInt(button) == entry.getValue().intValue()) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // not a numeric button code
            }
        }
        return false;
    }

    public static int getButtonCode(String button) {
        Iterator<HashMap.Entry<String, Integer>> it = BUTTON_CODES.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry<String, Integer> entry = it.next();
            try {
                if (entry.getValue().intValue() == Integer.parseInt(button)) {
                    return Integer.parseInt(button);
                }
            } catch (NumberFormatException e) {
                // not a numeric button code
            }
        }
        // With no numeric match, this falls back to an exact-case name lookup: "select" gives 32,
        // "Select" gives -1.
        Integer result = BUTTON_CODES.get(button);
        if (result == null) {
            return -1;
        }
        return result.intValue();
    }
}
