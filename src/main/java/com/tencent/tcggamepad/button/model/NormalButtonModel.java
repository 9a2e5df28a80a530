/*
 * Describes a single press button as two view styles, normal and pressed, plus a click mode,
 * serialized under normal_view, pressed_view and click_mode. initWithKey sets a shared 110×110
 * size and a white label, then picks icon names by key. TriggerButtonModel builds on this setup.
 */
package com.tencent.tcggamepad.button.model;

import com.tencent.tcggamepad.button.IBaseButton;

import com.google.gson.annotations.SerializedName;

public class NormalButtonModel extends BaseButtonModel {
    static final String FIELD_CLICK_MODE = "click_mode";
    static final String FIELD_NORMAL_VIEW = "normal_view";
    static final String FIELD_PRESSED_VIEW = "pressed_view";

    /**
     * The field initializers keep both view models non-null for newly built instances. Since Gson
     * uses the no-argument constructor, they also stay non-null when the JSON omits these keys.
     */
    @SerializedName(NormalButtonModel.FIELD_NORMAL_VIEW)
    public NormalButtonViewModel normalViewModel = new NormalButtonViewModel();

    @SerializedName(NormalButtonModel.FIELD_PRESSED_VIEW)
    public NormalButtonViewModel pressedViewModel = new NormalButtonViewModel();

    @SerializedName(NormalButtonModel.FIELD_CLICK_MODE)
    public String clickMode = IBaseButton.ClickMode.NORMAL.getName();

    @Override
    public void initWithKey(String key) {
        // Uses an empty label, so NormalButtonView draws only the icon for buttons built this way.
        initWithKey(key, "");
    }

    public void initWithKey(String key, String textContent) {
        this.key = key;
        left = "0.45%";
        top = "0.3%";
        width = "110";
        height = "110";

        // Only the normal view gets label text and size. The pressed view gets just a blue text
        // color here, so its text content stays null.
        normalViewModel.textContent = textContent;
        normalViewModel.textSize = "30";
        normalViewModel.textColor = "#FFFFFF";
        pressedViewModel.textColor = "#2684FF";
        // Exact keys are tested before the generic "keyboard_" and "gamepad_" prefixes; moving a
        // prefix branch up would give select, start and the ps4 face buttons the plain icon. For
        // example, "gamepad_start" becomes 130×60 with start icons, while "gamepad_↑" falls
        // through to the prefix branch and stays 110×110 with plain icons.
        if (key.equals("gamepad_select")) {
            width = "130";
            height = "60";
            normalViewModel.iconFileName = "tcg_gamepad_select_normal";
            pressedViewModel.iconFileName = "tcg_gamepad_select_pressed";
        } else if (key.equals("gamepad_start")) {
            width = "130";
            height = "60";
            normalViewModel.iconFileName = "tcg_gamepad_start_normal";
            pressedViewModel.iconFileName = "tcg_gamepad_start_pressed";
        } else if (key.equals("gamepad_ps4_x")) {
            normalViewModel.iconFileName = "tcg_ps4_x_normal";
            pressedViewModel.iconFileName = "tcg_ps4_x_pressed";
        } else if (key.equals("gamepad_ps4_y")) {
            normalViewModel.iconFileName = "tcg_ps4_y_normal";
            pressedViewModel.iconFileName = "tcg_ps4_y_pressed";
        } else if (key.equals("gamepad_ps4_a")) {
            normalViewModel.iconFileName = "tcg_ps4_a_normal";
            pressedViewModel.iconFileName = "tcg_ps4_a_pressed";
        } else if (key.equals("gamepad_ps4_b")) {
            normalViewModel.iconFileName = "tcg_ps4_b_normal";
            pressedViewModel.iconFileName = "tcg_ps4_b_pressed";
        } else if (key.indexOf("keyboard_") == 0) {
            normalViewModel.iconFileName = "tcg_normal_btn_normal";
            pressedViewModel.iconFileName = "tcg_normal_btn_pressed";
        } else if (key.indexOf("gamepad_") == 0) {
            normalViewModel.iconFileName = "tcg_normal_btn_normal";
            pressedViewModel.iconFileName = "tcg_normal_btn_pressed";
        } else if (key.equals("mouse_left")) {
            normalViewModel.iconFileName = "tcg_mouse_left_normal";
            pressedViewModel.iconFileName = "tcg_mouse_left_pressed";
        } else if (key.equals("mouse_right")) {
            normalViewModel.iconFileName = "tcg_mouse_right_normal";
            pressedViewModel.iconFileName = "tcg_mouse_right_pressed";
        } else if (key.equals("mouse_middle")) {
            normalViewModel.iconFileName = "tcg_mouse_middle_normal";
            pressedViewModel.iconFileName = "tcg_mouse_middle_pressed";
        } else if (key.equals("mouse_scroll_up")) {
            normalViewModel.iconFileName = "tcg_mouse_up_normal";
            pressedViewModel.iconFileName = "tcg_mouse_up_pressed";
        } else if (key.equals("mouse_scroll_down")) {
            normalViewModel.iconFileName = "tcg_mouse_down_normal";
            pressedViewModel.iconFileName = "tcg_mouse_down_pressed";
        }
    }
}
