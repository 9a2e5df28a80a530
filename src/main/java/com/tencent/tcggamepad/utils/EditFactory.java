/*
 * Maps string button keys to the commands and classes behind on-screen controls, and converts
 * button layouts to and from JSON. A single static table, filled once when the class loads, pairs
 * each key with a ButtonInfo holding press/release instruction strings and, for composite
 * controls, a model class and a view class. Every static method starts with a lookup in that
 * table: instructions are returned directly, while models and views are built by reflection from
 * the classes stored there. Parsing uses each JSON object's "key" field to choose the model class
 * for Gson, and serialization writes the list back with the key inside each model.
 */
package com.tencent.tcggamepad.utils;

import android.content.Context;

import com.tencent.tcggamepad.button.DpadButton;
import com.tencent.tcggamepad.button.IBaseButton;
import com.tencent.tcggamepad.button.StickButton;
import com.tencent.tcggamepad.button.TriggerButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.button.model.StickButtonModel;
import com.tencent.tcggamepad.button.model.TriggerButtonModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

public class EditFactory {
    /**
     * Shared lookup table read by every method below; lookups are exact and case-sensitive, so
     * "keyboard_A" finds nothing while "keyboard_a" does. Entries added or replaced later at
     * runtime apply to all later lookups, because nothing copies the map.
     */
    public static final HashMap<String, ButtonInfo> mButtonInfoMap = new HashMap<>();

    static {
        // Mouse buttons get a press string and a release string that differ only in the "down"
        // flag, so a caller sends the first on touch-down and the second on touch-up.
        mButtonInfoMap.put("mouse_left", new ButtonInfo("{\"type\": \"mouseleft\",\"down\": true}", "{\"type\": \"mouseleft\",\"down\": false}"));
        mButtonInfoMap.put("mouse_right", new ButtonInfo("{\"type\": \"mouseright\",\"down\": true}", "{\"type\": \"mouseright\",\"down\": false}"));
        mButtonInfoMap.put("mouse_middle", new ButtonInfo("{\"type\": \"mousemiddle\",\"down\": true}", "{\"type\": \"mousemiddle\",\"down\": false}"));
        // Scroll entries hold a single instruction whose "delta" is +1 for up and -1 for down, and
        // their release string is left empty.
        mButtonInfoMap.put("mouse_scroll_up", new ButtonInfo("{\"type\": \"mousescroll\",\"delta\": 1}", ""));
        mButtonInfoMap.put("mouse_scroll_down", new ButtonInfo("{\"type\": \"mousescroll\",\"delta\": -1}", ""));
        // Each keyboard entry puts the same integer in both strings, so only the "down" flag tells
        // press from release; for example, keyboard_Esc yields key 27 for both.
        mButtonInfoMap.put("keyboard_Esc", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 27}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 27}"));
        mButtonInfoMap.put("keyboard_F1", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 112}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 112}"));
        mButtonInfoMap.put("keyboard_F2", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 113}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 113}"));
        mButtonInfoMap.put("keyboard_F3", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 114}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 114}"));
        mButtonInfoMap.put("keyboard_F4", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 115}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 115}"));
        mButtonInfoMap.put("keyboard_F5", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 116}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 116}"));
        mButtonInfoMap.put("keyboard_F6", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 117}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 117}"));
        mButtonInfoMap.put("keyboard_F7", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 118}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 118}"));
        mButtonInfoMap.put("keyboard_F8", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 119}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 119}"));
        mButtonInfoMap.put("keyboard_F9", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 120}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 120}"));
        mButtonInfoMap.put("keyboard_F10", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 121}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 121}"));
        mButtonInfoMap.put("keyboard_F11", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 122}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 122}"));
        mButtonInfoMap.put("keyboard_F12", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 123}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 123}"));
        mButtonInfoMap.put("keyboard_`", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 192}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 192}"));
        mButtonInfoMap.put("keyboard_0", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 48}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 48}"));
        mButtonInfoMap.put("keyboard_1", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 49}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 49}"));
        mButtonInfoMap.put("keyboard_2", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 50}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 50}"));
        mButtonInfoMap.put("keyboard_3", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 51}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 51}"));
        mButtonInfoMap.put("keyboard_4", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 52}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 52}"));
        mButtonInfoMap.put("keyboard_5", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 53}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 53}"));
        mButtonInfoMap.put("keyboard_6", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 54}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 54}"));
        mButtonInfoMap.put("keyboard_7", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 55}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 55}"));
        mButtonInfoMap.put("keyboard_8", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 56}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 56}"));
        mButtonInfoMap.put("keyboard_9", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 57}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 57}"));
        mButtonInfoMap.put("keyboard_-", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 189}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 189}"));
        mButtonInfoMap.put("keyboard_=", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 187}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 187}"));
        mButtonInfoMap.put("keyboard_Delete", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 8}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 8}"));
        mButtonInfoMap.put("keyboard_Tab", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 9}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 9}"));
        mButtonInfoMap.put("keyboard_q", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 81}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 81}"));
        mButtonInfoMap.put("keyboard_w", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 87}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 87}"));
        mButtonInfoMap.put("keyboard_e", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 69}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 69}"));
        mButtonInfoMap.put("keyboard_r", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 82}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 82}"));
        mButtonInfoMap.put("keyboard_t", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 84}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 84}"));
        mButtonInfoMap.put("keyboard_y", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 89}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 89}"));
        mButtonInfoMap.put("keyboard_u", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 85}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 85}"));
        mButtonInfoMap.put("keyboard_i", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 73}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 73}"));
        mButtonInfoMap.put("keyboard_o", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 79}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 79}"));
        mButtonInfoMap.put("keyboard_p", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 80}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 80}"));
        mButtonInfoMap.put("keyboard_[", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 219}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 219}"));
        mButtonInfoMap.put("keyboard_]", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 221}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 221}"));
        mButtonInfoMap.put("keyboard_\\", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 220}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 220}"));
        mButtonInfoMap.put("keyboard_Enter", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 13}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 13}"));
        mButtonInfoMap.put("keyboard_CapsLock", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 20}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 20}"));
        mButtonInfoMap.put("keyboard_a", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 65}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 65}"));
        mButtonInfoMap.put("keyboard_s", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 83}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 83}"));
        mButtonInfoMap.put("keyboard_d", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 68}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 68}"));
        mButtonInfoMap.put("keyboard_f", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 70}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 70}"));
        mButtonInfoMap.put("keyboard_g", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 71}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 71}"));
        mButtonInfoMap.put("keyboard_h", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 72}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 72}"));
        mButtonInfoMap.put("keyboard_j", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 74}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 74}"));
        mButtonInfoMap.put("keyboard_k", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 75}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 75}"));
        mButtonInfoMap.put("keyboard_l", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 76}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 76}"));
        mButtonInfoMap.put("keyboard_;", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 186}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 186}"));
        mButtonInfoMap.put("keyboard_'", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 222}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 222}"));
        mButtonInfoMap.put("keyboard_Shift", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 16}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 16}"));
        mButtonInfoMap.put("keyboard_z", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 90}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 90}"));
        mButtonInfoMap.put("keyboard_x", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 88}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 88}"));
        mButtonInfoMap.put("keyboard_c", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 67}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 67}"));
        mButtonInfoMap.put("keyboard_v", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 86}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 86}"));
        mButtonInfoMap.put("keyboard_b", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 66}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 66}"));
        mButtonInfoMap.put("keyboard_n", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 78}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 78}"));
        mButtonInfoMap.put("keyboard_m", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 77}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 77}"));
        mButtonInfoMap.put("keyboard_,", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 188}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 188}"));
        mButtonInfoMap.put("keyboard_.", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 190}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 190}"));
        mButtonInfoMap.put("keyboard_/", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 191}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 191}"));
        mButtonInfoMap.put("keyboard_Ctrl", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 17}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 17}"));
        mButtonInfoMap.put("keyboard_Alt", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 18}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 18}"));
        mButtonInfoMap.put("keyboard_Space", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 32}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 32}"));
        // The four arrow keys are spelled with Unicode arrow characters in the map key, so callers
        // and saved JSON must use those exact characters to match.
        mButtonInfoMap.put("keyboard_\u2191", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 38}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 38}"));
        mButtonInfoMap.put("keyboard_\u2190", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 37}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 37}"));
        mButtonInfoMap.put("keyboard_\u2193", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 40}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 40}"));
        mButtonInfoMap.put("keyboard_\u2192", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 39}", "{\"type\": \"keyboard\",\"down\": false,\"key\": 39}"));
        // Gamepad entries use the three-argument ButtonInfo form with true, which none of the
        // mouse or keyboard entries above do, and their instructions use the type "gamepadkey"
        // instead of "keyboard".
        mButtonInfoMap.put("gamepad_\u2191", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 1}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 1}", true));
        mButtonInfoMap.put("gamepad_\u2193", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 2}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 2}", true));
        mButtonInfoMap.put("gamepad_\u2190", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 4}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 4}", true));
        mButtonInfoMap.put("gamepad_\u2192", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 8}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 8}", true));
        mButtonInfoMap.put("gamepad_a", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 4096}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 4096}", true));
        mButtonInfoMap.put("gamepad_b", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 8192}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 8192}", true));
        mButtonInfoMap.put("gamepad_x", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 16384}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 16384}", true));
        mButtonInfoMap.put("gamepad_y", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 32768}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 32768}", true));
        mButtonInfoMap.put("gamepad_lb", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 256}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 256}", true));
        mButtonInfoMap.put("gamepad_rb", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 512}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 512}", true));
        mButtonInfoMap.put("gamepad_l3", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 64}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 64}", true));
        mButtonInfoMap.put("gamepad_r3", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 128}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 128}", true));
        mButtonInfoMap.put("gamepad_start", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 16}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 16}", true));
        mButtonInfoMap.put("gamepad_select", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 32}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 32}", true));
        // These four entries carry instructions identical to gamepad_a, gamepad_b, gamepad_x and
        // gamepad_y; for example, gamepad_ps4_a and gamepad_a both send key 4096, so the two keys
        // produce the same command and differ only in name.
        mButtonInfoMap.put("gamepad_ps4_a", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 4096}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 4096}", true));
        mButtonInfoMap.put("gamepad_ps4_b", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 8192}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 8192}", true));
        mButtonInfoMap.put("gamepad_ps4_x", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 16384}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 16384}", true));
        mButtonInfoMap.put("gamepad_ps4_y", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 32768}", "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 32768}", true));

        //复合元素
        mButtonInfoMap.put("dpad_wdsa", new ButtonInfo("", "", DpadButtonModel.class, DpadButton.class, false));
        // Composite entries have empty instruction strings and instead name the model class used
        // by parseJsonObject and createDefaultButtonModel and the view class used by createButton.
        // The final flag is false for the two keyboard-style dpads and true for the xbox dpad,
        // both sticks and both triggers.
        mButtonInfoMap.put("dpad_\u2191\u2192\u2193\u2190", new ButtonInfo("", "", DpadButtonModel.class, DpadButton.class, false));
        mButtonInfoMap.put("dpad_xbox", new ButtonInfo("", "", DpadButtonModel.class, DpadButton.class, true));
        mButtonInfoMap.put("stick_left", new ButtonInfo("", "", StickButtonModel.class, StickButton.class, true));
        mButtonInfoMap.put("stick_right", new ButtonInfo("", "", StickButtonModel.class, StickButton.class, true));
        mButtonInfoMap.put("trigger_lt_max", new ButtonInfo("", "", TriggerButtonModel.class, TriggerButton.class, true));
        mButtonInfoMap.put("trigger_rt_max", new ButtonInfo("", "", TriggerButtonModel.class, TriggerButton.class, true));
    }

    /**
     * 获取按钮信息
     *
     * @param key 按钮唯一键值
     * @return 按钮信息
     */
    public static ButtonInfo getButtonInfo(String key) {
        // Returns null for a null or empty key instead of querying the map, and null for any key
        // not in the table; callers below treat null as an unknown button.
        if (key == null || key.length() == 0) return null;
        ButtonInfo info = mButtonInfoMap.get(key);
        if (null == info) {
            return null;
        }
        return info;
    }

    /**
     * 获取点击指令
     *
     * @param key     按钮唯一键值
     * @param isDown  按下还是抬起，true为按下
     * @return 该按钮的指令
     */
    public static String getClickInstruction(String key, boolean isDown) {
        // Example: ("keyboard_Esc", true) returns the press string with key 27, and
        // ("mouse_scroll_up", false) returns the empty release string. A composite key such as
        // stick_left returns an empty string for either value of isDown, not null.
        if (key == null || key.length() == 0) return null;
        ButtonInfo info = mButtonInfoMap.get(key);
        if (null == info) {
            return null;
        } else {
            return isDown ? info.downInstruction : info.upInstruction;
        }
    }

    /**
     * 是否为 XBox 模式按键模型
     *
     * @param model 按键模型
     * @return true为 XBox 模式下的按钮元素
     */
    public static boolean isGamepadModel(BaseButtonModel model) {
        // False is returned for a null model, a model with no key, or a key missing from the
        // table; otherwise the result is the isXboxButton flag of the matching entry.
        if (model == null || model.key == null) return false;
        ButtonInfo info = getButtonInfo(model.key);
        if (info == null) return false;
        return info.isXboxButton;
    }

    /**
     * 创建按键
     *
     * @param context          上下文
     * @param elementDataModel 按键模型
     * @return 按键
     */
    public static IBaseButton createButton(Context context, BaseButtonModel elementDataModel) {
        // Unlike the other entry points, this method does not check its argument for null, so a
        // null model throws NullPointerException here. An unknown key returns null before any
        // reflection happens.
        ButtonInfo info = getButtonInfo(elementDataModel.key);
        if (null == info) return null;
        IBaseButton button = null;
        try {
            // getConstructor matches only public constructors whose parameter types are exactly
            // Context and the model's runtime class. For example, a StickButtonModel requires
            // StickButton to declare a public (Context, StickButtonModel) constructor, and a
            // constructor taking BaseButtonModel would not match.
            Constructor<?> constructor = info.buttonClass.getConstructor(Context.class, elementDataModel.getClass());
            button = (IBaseButton) constructor.newInstance(context, elementDataModel);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return button;
    }

    /**
     * 创建默认按键模型
     *
     * @param key 按钮唯一键值
     * @return 按键模型
     */
    public static BaseButtonModel createDefaultButtonModel(String key) {
        // Builds a fresh model for a key taken from the table, for example one picked in an
        // editor, and lets the model fill its own defaults from that key.
        ButtonInfo info = getButtonInfo(key);
        if (null == info) return null;
        BaseButtonModel modeData = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor on the model class.
            // initWithKey runs only after construction succeeds, and a failure in either
            // reflective step leaves modeData null.
            modeData = (BaseButtonModel) info.modelClass.newInstance();
            modeData.initWithKey(key);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return modeData;
    }

    /**
     * 添加按钮默认方法
     *
     * @param key            按钮唯一键值
     * @param defaultGroupId 按钮分组id
     * @return 新创建的按键模型
     */
    public static NormalButtonModel defaultNormalButtonModel(String key, String defaultGroupId) {
        // Same flow as createDefaultButtonModel, but it also passes a group id to initWithKey and
        // returns the narrower NormalButtonModel type.
        ButtonInfo info = getButtonInfo(key);
        if (null == info) return null;
        NormalButtonModel modeData = null;
        try {
            // Only the two reflective exceptions are caught below. If the key's model class is not
            // a NormalButtonModel, the ClassCastException from this cast reaches the caller.
            modeData = (NormalButtonModel) info.modelClass.newInstance();
            modeData.initWithKey(key, defaultGroupId);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return modeData;
    }

    /**
     * 解析json按键模型
     *
     * @param jsonCfg json格式的按键模型字符串
     * @return 按键模型
     */
    public static List<BaseButtonModel> parseJsonCfg(String jsonCfg) {
        // Null or empty input returns null, but any other input returns a list, which may be
        // empty. For example, [{"key":"stick_left"},{"key":"foo"},3] yields one StickButtonModel:
        // "foo" is not in the table and 3 is not an object, so both are dropped.
        if (jsonCfg == null || jsonCfg.length() == 0) return null;

        JsonParser parser = new JsonParser();
        // Leading and trailing whitespace is trimmed before parsing, and any syntax error thrown
        // by Gson is not caught here, so it reaches the caller.
        JsonElement node = parser.parse(jsonCfg.trim());
        ArrayList<BaseButtonModel> results = new ArrayList<>();
        // Accepts either an array of button objects or one bare object, so a single saved button
        // still comes back as a one-element list.
        if (node.isJsonArray()) {
            for (JsonElement obj : node.getAsJsonArray()) {
                BaseButtonModel baseData = parseJsonObject(obj);
                if (baseData != null) results.add(baseData);
            }
        } else {
            BaseButtonModel baseData = parseJsonObject(node);
            if (baseData != null) results.add(baseData);
        }
        return results;
    }

    /**
     * Returns null when the element is not an object, has no "key" member, or names a key missing
     * from the table. A "key" given as a JSON number is read as its string form and then looked up
     * like any other key.
     */
    public static BaseButtonModel parseJsonObject(JsonElement node) {
        if (!node.isJsonObject()) return null;
        JsonObject obj = node.getAsJsonObject();
        Gson gson = new Gson();
        if (obj.get("key") == null) return null;
        // The key must be read before deserializing, because it chooses which model subclass Gson
        // builds. An explicit JSON null for "key" is not caught by the check above, and
        // getAsString throws on it.
        ButtonInfo info = getButtonInfo(obj.get("key").getAsString());
        if (info == null) return null;
        // Gson fills the entry's model class directly from the object, so for example stick_left
        // becomes a StickButtonModel with the fields that subclass declares.
        return (BaseButtonModel) gson.fromJson(obj, info.modelClass);
    }

    /**
     * 将按钮数据转为json字符串
     *
     * @param dataList 按钮数据列表
     * @return json字符串
     */
    public static String toJsonCfg(List<BaseButtonModel> dataList) {
        // Because the list's element type is erased at runtime, Gson serializes each element by
        // its own runtime class, so subclass fields and the key are written out and parseJsonCfg
        // can rebuild the same subtypes. A null list produces the text "null".
        Gson gson = new Gson();
        return gson.toJson(dataList);
    }
}
