/*
 * Analog trigger button: a NormalButtonModel plus a max value and a damper step, both kept as
 * strings.
 */
package com.tencent.tcggamepad.button.model;

import com.google.gson.annotations.SerializedName;

public class TriggerButtonModel extends NormalButtonModel {
    static final String FIELD_MAX_VALUE = "max_value";
    static final String FIELD_DAMPER_STEP = "damper_step";

    @SerializedName(TriggerButtonModel.FIELD_MAX_VALUE)
    public String maxValue;

    @SerializedName(TriggerButtonModel.FIELD_DAMPER_STEP)
    public String damperStep;

    @Override
    public void initWithKey(String key) {
        initWithKey(key, "");
    }

    @Override
    public void initWithKey(String key, String textContent) {
        // The base call sets size and per-key icons first, then the lines below force the plain
        // icons for every key. A trigger keyed "gamepad_select" therefore keeps the 130×60 size
        // but loses its select icons.
        super.initWithKey(key, textContent);

        maxValue = "255";
        damperStep = "1.0";
        normalViewModel.iconFileName = "tcg_normal_btn_normal";
        pressedViewModel.iconFileName = "tcg_normal_btn_pressed";
    }
}
