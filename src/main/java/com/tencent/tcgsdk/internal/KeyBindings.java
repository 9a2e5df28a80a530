/*
 * Builds the (type, key) binding lists that KeyFilter starts from. Keyboard bindings come from the
 * plain key table, mouse and gamepad axis names get key 0, the gamepad list adds the fourteen
 * button codes, and touch and key sequence get one binding each. Each call returns a new mutable
 * list, so callers may add and remove entries without touching shared state.
 */
package com.tencent.tcgsdk.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class KeyBindings {

    /**
     * One allowed input: the event type string and, for keyboard and gamepadkey types, the code an
     * event's key must equal; every other type uses 0.
     */
    public static final class KeyBinding {
        public int key;
        public String type;

        public KeyBinding(String type, int key) {
            this.type = type;
            this.key = key;
        }
    }

    public static List<KeyBinding> getKeyboardBindings() {
        List<KeyBinding> allKeys = new ArrayList<>();
        // Only keyNameToCode is read, not the shifted table, so each plain name gives one binding,
        // and code 188 appears twice, from "," and "^,".
        for (Map.Entry<String, Integer> keyPair : KeyboardCodes.keyNameToCode.entrySet()) {
            allKeys.add(new KeyBinding("keyboard", keyPair.getValue().intValue()));
        }
        return allKeys;
    }

    public static List<String> getMouseNames() {
        List<String> names = new ArrayList<>();
        names.add("mousedeltamove");
        names.add("mousemove");
        names.add("mouseleft");
        names.add("mouseright");
        names.add("mousescroll");
        names.add("mousemiddle");
        return names;
    }

    public static List<KeyBinding> getMouseBindings() {
        List<KeyBinding> bindings = new ArrayList<>();
        for (String name : getMouseNames()) {
            bindings.add(new KeyBinding(name, 0));
        }
        return bindings;
    }

    public static List<String> getGamepadNames() {
        List<String> names = new ArrayList<>();
        names.add("axisleft");
        names.add("axisright");
        names.add("lt");
        names.add("rt");
        return names;
    }

    public static List<KeyBinding> getGamepadBindings() {
        List<KeyBinding> bindings = new ArrayList<>();
        for (String name : getGamepadNames()) {
            bindings.add(new KeyBinding(name, 0));
        }
        // These are the same values as GamepadButtons.BUTTON_CODES, in the same order, so the two
        // lists must be changed together.
        bindings.add(new KeyBinding("gamepadkey", 1));
        bindings.add(new KeyBinding("gamepadkey", 2));
        bindings.add(new KeyBinding("gamepadkey", 4));
        bindings.add(new KeyBinding("gamepadkey", 8));
        bindings.add(new KeyBinding("gamepadkey", 16384));
        bindings.add(new KeyBinding("gamepadkey", 32768));
        bindings.add(new KeyBinding("gamepadkey", 4096));
        bindings.add(new KeyBinding("gamepadkey", 8192));
        bindings.add(new KeyBinding("gamepadkey", 32));
        bindings.add(new KeyBinding("gamepadkey", 16));
        bindings.add(new KeyBinding("gamepadkey", 256));
        bindings.add(new KeyBinding("gamepadkey", 512));
        bindings.add(new KeyBinding("gamepadkey", 128));
        bindings.add(new KeyBinding("gamepadkey", 64));
        return bindings;
    }

    public static KeyBinding getTouchBinding() {
        return new KeyBinding("touchs", 0);
    }

    public static KeyBinding getKeySeqBinding() {
        return new KeyBinding("key_seq", 0);
    }
}
