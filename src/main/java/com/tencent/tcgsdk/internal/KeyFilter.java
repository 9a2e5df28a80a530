/*
 * Decides which input events a user may send in a multiplayer session, using the per-seat
 * PlayerSetting in a UserKeyConfig. The constructor and each accepted seat change run
 * updateFilters, which turns the seat's comma-separated deny and allow strings into a list of
 * allowed (type, key) bindings and a list of allowed type names. isEventAllowed and isTypeAllowed
 * then read those lists. A seat of -1 leaves both lists null, which lets every event and type
 * through, and seat changes arrive through onSeatChanged, which finds this user among players or
 * viewers and passes the index to updateSeat.
 */
package com.tencent.tcgsdk.internal;

import android.util.Log;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.multiplayer.ISeatListener;
import com.tencent.tcgsdk.api.multiplayer.Role;
import com.tencent.tcgsdk.bean.PlayerSetting;
import com.tencent.tcgsdk.bean.RawEvent;
import com.tencent.tcgsdk.bean.UserKeyConfig;
import com.tencent.tcgsdk.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public final class KeyFilter implements ISeatListener {
    /**
     * Null while no seat is set; otherwise it is rebuilt whole on each update and never edited in
     * place.
     */
    public List<KeyBindings.KeyBinding> allow;
    public List<String> allowTypes;
    public final UserKeyConfig keyConfig;
    public String role;
    public String userId;
    /**
     * -1 means no seat; any other value is an index into keyConfig.player or keyConfig.viewer,
     * chosen by role.
     */
    public int seat = -1;
    public final Gson parser = new Gson();

    public KeyFilter(String myUserID, int mySeat, UserKeyConfig keyConfig, String myRole) {
        this.userId = myUserID;
        this.keyConfig = keyConfig;
        this.role = myRole;
        this.seat = mySeat;
        updateFilters();
    }

    private void updateFilters() {
        // This check comes first because currentSetting returns null for a negative seat.
        if (this.seat == -1) {
            this.allow = null;
            this.allowTypes = null;
            return;
        }
        TLog.i("KeyFilter", "update seat " + this.seat + " allow:" + currentSetting().allow + " deny:" + currentSetting().deny);
        if (currentSetting().map != null) {
            for (Map.Entry<String, String> map : currentSetting().map.entrySet()) {
                TLog.i("KeyFilter", "key:" + map.getKey() + " map to:" + map.getValue());
            }
        }
        // allow first gets every binding of the types that deny does not name, then the explicit
        // allow entries. For deny "mouse,touchs" and allow "l1", that is the keyboard, gamepad and
        // key_seq bindings plus ("gamepadkey", 256).
        this.allow = new ArrayList();
        this.allowTypes = new ArrayList();
        this.allow.addAll(parseDenyBindings(currentSetting().deny));
        this.allow.addAll(parseAllowBindings(currentSetting().allow));
        List<String> list = this.allowTypes;
        // Deny and allow must be non-null. Entries are lowercased and split on commas with no
        // trimming, so " mouse" with a leading space names nothing.
        String currentLower = currentSetting().deny.toLowerCase();
        List<String> denyTypes = new ArrayList<>();
        List<String> tmpDeny = Arrays.asList(currentLower.split(","));
        // Unless deny has a "*" or "all" entry, denyTypes collects every type deny does not name;
        // deny "mouse,touchs" gives keyboard, gamepad and key_seq. With "*" or "all" it stays
        // empty, and only types named in allow remain.
        if (!tmpDeny.contains("*") && !tmpDeny.contains("all")) {
            if (!tmpDeny.contains("mouse")) {
                denyTypes.add("mouse");
            }
            if (!tmpDeny.contains("keyboard")) {
                denyTypes.add("keyboard");
            }
            if (!tmpDeny.contains("gamepad")) {
                denyTypes.add("gamepad");
            }
            if (!tmpDeny.contains("touchs")) {
                denyTypes.add("touchs");
            }
            if (!tmpDeny.contains("key_seq")) {
                denyTypes.add("key_seq");
            }
        }
        list.addAll(denyTypes);
        this.allowTypes.addAll(parseAllowedTypes(currentSetting().allow));
    }

    private void updateSeat(int now, Role nowRole) {
        String roleStr = nowRole.toString();
        // onSeatChanged passes a negative index when the user is in neither list. It is logged
        // with a stack trace, and the current seat and filters are kept.
        if (now < 0) {
            String err = "Cannot update for multi user mode, inputSeat:" + now + " role:" + roleStr + " " + Log.getStackTraceString(new Throwable());
            TLog.e("KeyFilter", err);
            return;
        }
        this.role = roleStr;
        if (this.keyConfig == null || StringUtil.isEmpty(this.role)) {
            return;
        }
        // A seat is accepted only when the role string is exactly "Player" or "Viewer" and the
        // index lies inside that role's list. With two player settings, Player seat 2 is rejected
        // and logged.
        boolean succ = (this.role.equals("Player") && now < this.keyConfig.player.size()) || (this.role.equals("Viewer") && now < this.keyConfig.viewer.size());
        if (succ) {
            this.seat = now;
            updateFilters();
        } else {
            String err2 = "update seat failed, role:" + this.role + " seatNum:" + now + " player size:" + this.keyConfig.player.size() + " viewer size:" + this.keyConfig.viewer.size();
            TLog.e("KeyFilter", err2);
        }
    }

    private PlayerSetting currentSetting() {
        if (this.seat < 0) {
            return null;
        }
        // Any role string other than "Player" reads the viewer list.
        return (this.role.equals("Player") ? this.keyConfig.player : this.keyConfig.viewer).get(this.seat);
    }

    /**
     * Keeps only the five known type names and drops every other entry: "Mouse,l1,touchs" gives
     * mouse and touchs.
     */
    public static List<String> parseAllowedTypes(String allow) {
        String allowLower = allow.toLowerCase();
        List<String> types = new ArrayList<>();
        String[] parts = allowLower.split(",");
        for (String k : parts) {
            if ("mouse".equals(k)) {
                types.add("mouse");
            } else if ("keyboard".equals(k)) {
                types.add("keyboard");
            } else if ("gamepad".equals(k)) {
                types.add("gamepad");
            } else if ("touchs".equals(k)) {
                types.add("touchs");
            } else if ("key_seq".equals(k)) {
                types.add("key_seq");
            }
        }
        return types;
    }

    public static List<KeyBindings.KeyBinding> parseDenyBindings(String deny) {
        String denyLower = deny.toLowerCase();
        List<KeyBindings.KeyBinding> bindings = new ArrayList<>();
        // A "*" or "all" anywhere in the string means the deny side allows nothing, though allow
        // can still add bindings back.
        if (denyLower.contains("*") || denyLower.contains("all")) {
            return bindings;
        }
        List<String> denyList = Arrays.asList(denyLower.split(","));
        if (!denyList.contains("mouse")) {
            bindings.addAll(KeyBindings.getMouseBindings());
            denyList.remove("mouse");
        }
        if (!denyList.contains("keyboard")) {
            bindings.addAll(KeyBindings.getKeyboardBindings());
            denyList.remove("keyboard");
        }
        if (!denyList.contains("gamepad")) {
            bindings.addAll(KeyBindings.getGamepadBindings());
            denyList.remove("gamepad");
        }
        if (!denyList.contains("touchs")) {
            bindings.add(KeyBindings.getTouchBinding());
            denyList.remove("touchs");
        }
        if (!denyList.contains("key_seq")) {
            bindings.add(KeyBindings.getKeySeqBinding());
            denyList.remove("key_seq");
        }
        // Each remaining entry removes bindings whose type equals it, or whose keyboard or
        // gamepadkey code it names. The keyboard table is tried first, so "x" or "1" removes
        // keyboard keys 88 and 49, while "l1" or "4096" removes gamepad buttons. Deny
        // "mousemove,w" drops ("mousemove", 0) and ("keyboard", 87).
        for (String name : denyList) {
            int keyCode = KeyboardCodes.getKeyCode(name);
            String type = "keyboard";
            if (keyCode == -1 && GamepadButtons.isGamepadButton(name)) {
                keyCode = GamepadButtons.getButtonCode(name);
                type = "gamepadkey";
            }
            // An iterator is used so matching bindings can be removed while walking the list.
            Iterator<KeyBindings.KeyBinding> it = bindings.iterator();
            while (it.hasNext()) {
                KeyBindings.KeyBinding binding = it.next();
                if (name.equals(binding.type) || (type.equals(binding.type) && binding.key == keyCode)) {
                    it.remove();
                }
            }
        }
        return bindings;
    }

    public static List<KeyBindings.KeyBinding> parseAllowBindings(String allow) {
        String allowLower = allow.toLowerCase();
        List<KeyBindings.KeyBinding> bindings = new ArrayList<>();
        String[] parts = allowLower.split(",");
        int length = parts.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            String k = parts[index];
            // A "*" or "all" entry adds every binding of every type and stops reading. Later
            // entries are ignored, while earlier ones stay, so some bindings can appear twice.
            if (!"*".equals(k) && !"all".equals(k)) {
                if ("mouse".equals(k)) {
                    bindings.addAll(KeyBindings.getMouseBindings());
                } else if ("keyboard".equals(k)) {
                    bindings.addAll(KeyBindings.getKeyboardBindings());
                } else if ("gamepad".equals(k)) {
                    bindings.addAll(KeyBindings.getGamepadBindings());
                } else if ("touchs".equals(k)) {
                    bindings.add(KeyBindings.getTouchBinding());
                } else if ("key_seq".equals(k)) {
                    bindings.add(KeyBindings.getKeySeqBinding());
                } else {
                    // A name is tried as a keyboard key first, then as a gamepad button: allow "a"
                    // adds ("keyboard", 65), and allow "r1" adds ("gamepadkey", 512).
                    int keyCode = KeyboardCodes.getKeyCode(k);
                    if (keyCode != -1) {
                        bindings.add(new KeyBindings.KeyBinding("keyboard", keyCode));
                    } else if (GamepadButtons.isGamepadButton(k)) {
                        bindings.add(new KeyBindings.KeyBinding("gamepadkey", GamepadButtons.getButtonCode(k)));
                    }
                    // Mouse and gamepad axis names such as "mouseleft" or "lt" become bindings of
                    // their own type with key 0.
                    if (KeyBindings.getMouseNames().contains(k)) {
                        bindings.add(new KeyBindings.KeyBinding(k, 0));
                    } else if (KeyBindings.getGamepadNames().contains(k)) {
                        bindings.add(new KeyBindings.KeyBinding(k, 0));
                    } else {
                        TLog.e("KeyFilter", "allow key:" + k + " is not mapped, allow:" + allowLower);
                    }
                }
                index++;
            } else {
                bindings.addAll(KeyBindings.getMouseBindings());
                bindings.addAll(KeyBindings.getKeyboardBindings());
                bindings.addAll(KeyBindings.getGamepadBindings());
                bindings.add(KeyBindings.getTouchBinding());
                bindings.add(KeyBindings.getKeySeqBinding());
                break;
            }
        }
        return bindings;
    }

    public final boolean isTypeAllowed(String type) {
        // No seat means no filtering.
        if (this.allowTypes == null) {
            return true;
        }
        // The type is lowercased before lookup, so "Mouse" and "mouse" give the same answer.
        String lowerKey = type.toLowerCase();
        if (this.allowTypes.contains("*") || this.allowTypes.contains("ALL")) {
            return !this.allowTypes.contains(lowerKey);
        }
        return this.allowTypes.contains(lowerKey);
    }

    public final boolean isEventAllowed(String json) {
        if (this.allow == null) {
            return true;
        }
        // Each call parses the JSON into a RawEvent. The type must equal a binding's type exactly,
        // and the key is compared only when hasKey() is true, so {"type":"keyboard","key":87}
        // passes when ("keyboard", 87) is in allow.
        RawEvent event = this.parser.fromJson(json, RawEvent.class);
        for (KeyBindings.KeyBinding binding : this.allow) {
            if (event.type.equals(binding.type) && (!event.hasKey() || event.key == binding.key)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.tencent.tcgsdk.api.multiplayer.ISeatListener
    public void onSeatChanged(String myUserID, List<String> viewers, List<String> players) {
        TLog.i("KeyFilter", "my userID:" + myUserID + "players:" + players + " viewers:" + viewers);
        // Looks up the userId given at construction, not the myUserID argument. Players are
        // searched first, so a user in both lists counts as a player; players ["u1","u2"] with
        // userId "u2" gives Player seat 1.
        int newSeatNum = players.indexOf(this.userId);
        Role newRole = Role.PLAYER;
        if (newSeatNum < 0) {
            newSeatNum = viewers.indexOf(this.userId);
            newRole = Role.VIEWER;
        }
        updateSeat(newSeatNum, newRole);
    }

    @Override // com.tencent.tcgsdk.api.multiplayer.ISeatListener
    public void onRoleApplied(String userId, Role role, int seatNum) {
    }
}
