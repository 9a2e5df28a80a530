/*
 * Describes a four-direction pad: outer and inner knob icons, label styling, and a list of
 * NormalButtonModel children built by EditFactory. initWithKey picks one of three presets by key
 * (letter keys, arrow keys or gamepad directions). Each preset lists its four children in the same
 * slot order ↑, →, ↓, ←, and DpadButtonView relies on that list having exactly four entries.
 */
package com.tencent.tcggamepad.button.model;

import com.tencent.tcggamepad.utils.EditFactory;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DpadButtonModel extends BaseButtonModel {
    static final String FIELD_TEXT_SIZE = "text_size";
    static final String FIELD_TEXT_COLOR = "text_color";
    static final String FIELD_TOUCH_MODE = "touch_mode";
    static final String FIELD_BUTTON_LIST = "button_list";

    static final String FIELD_INNER_RADIUS = "inner_radius";
    static final String FIELD_OUTER_ICON_NAME = "outer_icon_name";
    static final String FIELD_INNER_NORMAL_ICON_NAME = "inner_normal_icon_name";
    static final String FIELD_INNER_PRESSED_ICON_NAME = "inner_pressed_icon_name";

    @SerializedName(DpadButtonModel.FIELD_TEXT_SIZE)
    public String textSize = "30";

    @SerializedName(DpadButtonModel.FIELD_TEXT_COLOR)
    public String textColor;

    @SerializedName(DpadButtonModel.FIELD_TOUCH_MODE)
    public String touchMode = "fixed";

    /**
     * DpadButtonView draws nothing unless this list holds exactly four entries.
     */
    @SerializedName(DpadButtonModel.FIELD_BUTTON_LIST)
    public List<NormalButtonModel> buttonList = new ArrayList<>();

    @SerializedName(DpadButtonModel.FIELD_INNER_RADIUS)
    public String innerRadius;

    @SerializedName(DpadButtonModel.FIELD_OUTER_ICON_NAME)
    public String outerIconName;

    @SerializedName(DpadButtonModel.FIELD_INNER_NORMAL_ICON_NAME)
    public String innerNormalIconName;

    @SerializedName(DpadButtonModel.FIELD_INNER_PRESSED_ICON_NAME)
    public String innerPressedIconName;

    @Override
    public void initWithKey(String key) {
        // key must be non-null because each branch calls key.equals. A key matching no branch
        // still gets the shared sizes and inner icons, but ends with an empty button list and
        // keeps its previous outer icon name.
        this.key = key;
        left = "0.45%";
        top = "0.35%";
        height = "340";
        width = "340";
        innerRadius = "85";
        textSize = "30";
        textColor = "#FFFFFF";
        touchMode = "fixed";
        innerNormalIconName = "tcg_dpad_inner_normal";
        innerPressedIconName = "tcg_dpad_inner_pressed";

        // The list is built fresh and assigned at the end, so earlier children are replaced, not
        // appended to.
        List<NormalButtonModel> buttons = new ArrayList<>();
        if (key.equals("dpad_wdsa")) {
            buttons.add(EditFactory.defaultNormalButtonModel("keyboard_w", "W"));
            buttons.add(EditFactory.defaultNormalButtonModel("keyboard_d", "D"));
            buttons.add(EditFactory.defaultNormalButtonModel("keyboard_s", "S"));
            buttons.add(EditFactory.defaultNormalButtonModel("keyboard_a", "A"));

            outerIconName = "tcg_dpad_outer_wdsa";
        } else if (key.equals("dpad_↑→↓←")) {
            buttons.add(EditFactory.defaultNormalButtonModel("keyboard_↑", "↑"));
            buttons.add(EditFactory.defaultNormalButtonModel("keyboard_→", "→"));
            buttons.add(EditFactory.defaultNormalButtonModel("keyboard_↓", "↓"));
            buttons.add(EditFactory.defaultNormalButtonModel("keyboard_←", "←"));

            outerIconName = "tcg_dpad_outer_updown";
        } else if (key.equals("dpad_xbox")) {
            buttons.add(EditFactory.defaultNormalButtonModel("gamepad_↑", "↑"));
            buttons.add(EditFactory.defaultNormalButtonModel("gamepad_→", "→"));
            buttons.add(EditFactory.defaultNormalButtonModel("gamepad_↓", "↓"));
            buttons.add(EditFactory.defaultNormalButtonModel("gamepad_←", "←"));

            // Only the gamepad preset shrinks the inner knob (70 instead of 85) and swaps both
            // inner icons.
            innerRadius = "70";
            outerIconName = "tcg_dpad_outer_xbox";
            innerNormalIconName = "tcg_dpad_inner_xbox_normal";
            innerPressedIconName = "tcg_dpad_inner_xbox_pressed";
        }

        this.buttonList = buttons;
    }
}
