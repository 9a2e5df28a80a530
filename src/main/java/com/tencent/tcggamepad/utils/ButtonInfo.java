/*
 * Maps a button to the instruction strings sent when it is pressed and released, the model and
 * view classes used to build it, and whether it counts as an Xbox button. The shorter constructors
 * default to NormalButtonModel and NormalButton, and the shortest also sets the Xbox flag to
 * false.
 */
package com.tencent.tcggamepad.utils;

import com.tencent.tcggamepad.button.NormalButton;
import com.tencent.tcggamepad.button.model.NormalButtonModel;

/**
 * 按钮指令和类映射
 */
public class ButtonInfo {
    public String downInstruction;
    public String upInstruction;
    public Class modelClass;
    public Class buttonClass;
    public boolean isXboxButton;

    public ButtonInfo(String downInstruction, String upInstruction) {
        this(downInstruction, upInstruction, NormalButtonModel.class, NormalButton.class, false);
    }

    public ButtonInfo(String downInstruction, String upInstruction, boolean isXboxButton) {
        this(downInstruction, upInstruction, NormalButtonModel.class, NormalButton.class, isXboxButton);
    }

    public ButtonInfo(String downInstruction, String upInstruction, Class modelClass, Class buttonClass, boolean isXboxButton) {
        this.downInstruction = downInstruction;
        this.upInstruction = upInstruction;
        this.modelClass = modelClass;
        this.buttonClass = buttonClass;
        this.isXboxButton = isXboxButton;
    }
}
