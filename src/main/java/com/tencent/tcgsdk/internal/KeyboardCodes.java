/*
 * Holds fixed tables from key names to integer key codes and answers lookups by name.
 * keyNameToCode has the unshifted and named keys, shiftedKeyCodes maps each shifted character to
 * the same code as its unshifted partner, allKeyCodes merges both, and codeToKeyName reverses the
 * merge. All four are filled once in the static block; KeyBindings reads keyNameToCode and
 * KeyFilter calls getKeyCode.
 */
package com.tencent.tcgsdk.internal;

import java.util.HashMap;

public final class KeyboardCodes {
    /**
     * The union of both tables; no name appears in both, so putAll loses nothing.
     */
    public static final HashMap<String, Integer> allKeyCodes;
    /**
     * Several names share a code, such as "a" and "A", or ",", "^," and "<" for 188, so the name a
     * code maps back to depends on HashMap iteration order.
     */
    public static final HashMap<Integer, String> codeToKeyName;
    public static final HashMap<String, Integer> keyNameToCode;
    public static final HashMap<String, Integer> shiftedKeyCodes;

    static {
        HashMap<String, Integer> plainMap = new HashMap<>();
        keyNameToCode = plainMap;
        HashMap<String, Integer> shiftedMap = new HashMap<>();
        shiftedKeyCodes = shiftedMap;
        HashMap<Integer, String> reverseMap = new HashMap<>();
        codeToKeyName = reverseMap;
        HashMap<String, Integer> allMap = new HashMap<>();
        allKeyCodes = allMap;
        plainMap.put("0", 48);
        plainMap.put("1", 49);
        plainMap.put("2", 50);
        plainMap.put("3", 51);
        plainMap.put("4", 52);
        plainMap.put("5", 53);
        plainMap.put("6", 54);
        plainMap.put("7", 55);
        plainMap.put("8", 56);
        plainMap.put("9", 57);
        plainMap.put("a", 65);
        plainMap.put("b", 66);
        plainMap.put("c", 67);
        plainMap.put("d", 68);
        plainMap.put("e", 69);
        plainMap.put("f", 70);
        plainMap.put("g", 71);
        plainMap.put("h", 72);
        plainMap.put("i", 73);
        plainMap.put("j", 74);
        plainMap.put("k", 75);
        plainMap.put("l", 76);
        plainMap.put("m", 77);
        plainMap.put("n", 78);
        plainMap.put("o", 79);
        plainMap.put("p", 80);
        plainMap.put("q", 81);
        plainMap.put("r", 82);
        plainMap.put("s", 83);
        plainMap.put("t", 84);
        plainMap.put("u", 85);
        plainMap.put("v", 86);
        plainMap.put("w", 87);
        plainMap.put("x", 88);
        plainMap.put("y", 89);
        plainMap.put("z", 90);
        plainMap.put("=", 187);
        plainMap.put(",", 188);
        plainMap.put("-", 189);
        plainMap.put(".", 190);
        plainMap.put("/", 191);
        plainMap.put("`", 192);
        plainMap.put("[", 219);
        plainMap.put("\\", 220);
        plainMap.put("]", 221);
        plainMap.put("'", 222);
        plainMap.put("↑", 38);
        plainMap.put("↓", 40);
        plainMap.put("←", 37);
        plainMap.put("→", 39);
        plainMap.put("Ctrl", 17);
        plainMap.put("Alt", 18);
        plainMap.put("Win", 91);
        plainMap.put("NumLock", 144);
        plainMap.put("Tab", 9);
        plainMap.put("CapsLock", 20);
        plainMap.put("Shift", 16);
        plainMap.put("Enter", 13);
        plainMap.put("BackSpace", 8);
        plainMap.put("Insert", 45);
        plainMap.put("Delete", 46);
        plainMap.put("PageUp", 33);
        plainMap.put("PageDown", 34);
        plainMap.put("End", 35);
        plainMap.put("Home", 36);
        plainMap.put("PrintScreen", 42);
        plainMap.put("ScrollLock", 145);
        plainMap.put("PauseBreak", 19);
        plainMap.put("Space", 32);
        plainMap.put("Esc", 27);
        plainMap.put("F1", 112);
        plainMap.put("F2", 113);
        plainMap.put("F3", 114);
        plainMap.put("F4", 115);
        plainMap.put("F5", 116);
        plainMap.put("F6", 117);
        plainMap.put("F7", 118);
        plainMap.put("F8", 119);
        plainMap.put("F9", 120);
        plainMap.put("F10", 121);
        plainMap.put("F11", 122);
        plainMap.put("F12", 123);
        plainMap.put("^0", 96);
        plainMap.put("^1", 97);
        plainMap.put("^2", 98);
        plainMap.put("^3", 99);
        plainMap.put("^4", 100);
        plainMap.put("^5", 101);
        plainMap.put("^6", 102);
        plainMap.put("^7", 103);
        plainMap.put("^8", 104);
        plainMap.put("^9", 105);
        plainMap.put("^.", 110);
        plainMap.put("^+", 107);
        plainMap.put("^/", 111);
        plainMap.put("^*", 106);
        plainMap.put("^-", 109);
        plainMap.put("^Enter", 108);
        plainMap.put("^,", 188);
        // Each shifted character reuses the code of its unshifted partner above: ")" and "0" are
        // both 48, and "A" and "a" are both 65.
        shiftedMap.put(")", 48);
        shiftedMap.put("!", 49);
        shiftedMap.put("@", 50);
        shiftedMap.put("#", 51);
        shiftedMap.put("$", 52);
        shiftedMap.put("%", 53);
        shiftedMap.put("^", 54);
        shiftedMap.put("&", 55);
        shiftedMap.put("*", 56);
        shiftedMap.put("(", 57);
        shiftedMap.put("A", 65);
        shiftedMap.put("B", 66);
        shiftedMap.put("C", 67);
        shiftedMap.put("D", 68);
        shiftedMap.put("E", 69);
        shiftedMap.put("F", 70);
        shiftedMap.put("G", 71);
        shiftedMap.put("H", 72);
        shiftedMap.put("I", 73);
        shiftedMap.put("J", 74);
        shiftedMap.put("K", 75);
        shiftedMap.put("L", 76);
        shiftedMap.put("M", 77);
        shiftedMap.put("N", 78);
        shiftedMap.put("O", 79);
        shiftedMap.put("P", 80);
        shiftedMap.put("Q", 81);
        shiftedMap.put("R", 82);
        shiftedMap.put("S", 83);
        shiftedMap.put("T", 84);
        shiftedMap.put("U", 85);
        shiftedMap.put("V", 86);
        shiftedMap.put("W", 87);
        shiftedMap.put("X", 88);
        shiftedMap.put("Y", 89);
        shiftedMap.put("Z", 90);
        shiftedMap.put("+", 187);
        shiftedMap.put("<", 188);
        shiftedMap.put("_", 189);
        shiftedMap.put(">", 190);
        shiftedMap.put("?", 191);
        shiftedMap.put("~", 192);
        shiftedMap.put("{", 219);
        shiftedMap.put("|", 220);
        shiftedMap.put("}", 221);
        shiftedMap.put("\"", 222);
        allMap.putAll(plainMap);
        allMap.putAll(shiftedMap);
        // Built last, from the merged table, so every code in either table maps back to some name.
        for (HashMap.Entry<String, Integer> entry : allMap.entrySet()) {
            reverseMap.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Exact-case test: "A" and "!" are shifted, "a" and "1" are not.
     */
    public static boolean isShiftedKey(String key) {
        return shiftedKeyCodes.containsKey(key);
    }

    /**
     * Checks each character on its own, not the whole string. "Ab#" is true, and so is "Enter",
     * because E, n, t, e and r are each keys, while "a b" is false since a space is not a
     * one-character key name. An empty string is true.
     */
    public static boolean isKnownKey(String keyStr) {
        for (int i = 0; i < keyStr.length(); i++) {
            char ch = keyStr.charAt(i);
            if (!allKeyCodes.containsKey(String.valueOf(ch))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks the name up in both tables, exactly first and then in any case, so KeyFilter's
     * lowercased names find "Enter" or "F1". "A" and "a" both give 65, "F1" and "f1" give 112.
     */
    public static int getKeyCode(String key) {
        // An exact hit returns without scanning the table.
        Integer code = allKeyCodes.get(key);
        if (code == null) {
            // The case-insensitive scan takes the first match in HashMap order. Names that differ
            // only in case share a code, so the result does not depend on that order.
            for (HashMap.Entry<String, Integer> entry : allKeyCodes.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key)) {
                    return entry.getValue().intValue();
                }
            }
            // -1 marks an unknown name, and KeyFilter relies on it to fall through to gamepad
            // buttons; "l1" returns -1 here.
            return -1;
        }
        return code.intValue();
    }
}
