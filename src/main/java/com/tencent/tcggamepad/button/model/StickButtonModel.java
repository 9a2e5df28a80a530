/*
 * Describes an analog stick as an outer ring icon and an inner knob with normal and pressed icons,
 * sized by width and inner_radius. initWithKey gives every stick a 340 square, an inner radius of
 * 85 and the same outer icon, then picks knob icons for the left or right stick.
 */
package com.tencent.tcggamepad.button.model;

import com.google.gson.annotations.SerializedName;

public class StickButtonModel extends BaseButtonModel {
    static final String FIELD_INNER_RADIUS = "inner_radius";
    static final String FIELD_OUTER_ICON_NAME = "outer_icon_name";
    static final String FIELD_INNER_NORMAL_ICON_NAME = "inner_normal_icon_name";
    static final String FIELD_INNER_PRESSED_ICON_NAME = "inner_pressed_icon_name";

    @SerializedName(StickButtonModel.FIELD_INNER_RADIUS)
    public String innerRadius;

    @SerializedName(StickButtonModel.FIELD_OUTER_ICON_NAME)
    public String outerIconName;

    @SerializedName(StickButtonModel.FIELD_INNER_NORMAL_ICON_NAME)
    public String innerNormalIconName;

    @SerializedName(StickButtonModel.FIELD_INNER_PRESSED_ICON_NAME)
    public String innerPressedIconName;

    @Override
    public void initWithKey(String key) {
        this.key = key;
        left = "0.45%";
        top = "0.35%";
        height = "340";
        width = "340";
        innerRadius = "85";
        outerIconName = "tcg_stick_outer_xbox";

        // key must be non-null. Any key other than stick_left or stick_right leaves the knob icon
        // names as they were; while they are null, StickButtonView draws no knob.
        if (key.equals("stick_left")) {
            innerNormalIconName = "tcg_stick_left_normal";
            innerPressedIconName = "tcg_stick_left_pressed";
        } else if (key.equals("stick_right")) {
            innerNormalIconName = "tcg_stick_right_normal";
            innerPressedIconName = "tcg_stick_right_pressed";
        }
    }
}
