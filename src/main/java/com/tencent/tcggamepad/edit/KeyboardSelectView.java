/*
 * Builds a fixed on-screen keyboard of six rows of normal buttons inside a panel docked to the
 * bottom of a RelativeLayout, and reports the chosen key to the listener held by ButtonSelectView.
 * initAllSubButtonView first fills mModelList with one styled model per key. It then creates a
 * button for each model through EditFactory, wires its click handler, adds it as a child and
 * collects it in mButtonList. onLayout later lays out every collected button against this view's
 * size, so it depends on initAllSubButtonView having run first.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.IBaseButton;
import com.tencent.tcggamepad.button.NormalButton;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonViewModel;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑按钮校准界面的按键选择视图
 * Button calibration interface button selection view
 */
public class KeyboardSelectView extends ButtonSelectView
{
    //List of default presets
    public List<BaseButtonModel> mModelList;
    /**
     * Buttons actually added as children; models for which EditFactory returned null have no entry
     * here, so this list can be shorter than mModelList.
     */
    public List<NormalButton> mButtonList;

    /**
     * Appends one key model to mModelList. Position and size are stored as plain integer strings,
     * in the same units that layoutParams scales with absoluteValue. The normal and pressed view
     * models get separate colors, and both icon file names are cleared.
     */
    private void createSubButtonModel(String key, String content, int x, int y, int width, int height) {
        NormalButtonModel model = new NormalButtonModel();
        model.key = key;
        model.clickMode = IBaseButton.ClickMode.NORMAL.getName();
        model.top = String.valueOf(y);
        model.left = String.valueOf(x);
        model.width = String.valueOf(width);
        model.height = String.valueOf(height);
        NormalButtonViewModel mVM = model.normalViewModel;
        mVM.textSize = "32";
        //The text color is #ffeeeeec with a transparency of 1.0
        mVM.textColor = "#FFEEEEEC";
        //The background color is #ff000000 with a transparency of 0.8
        mVM.bgColor = "#CC000000";
        mVM.textContent = content;
        // Pressed state uses a more transparent black background, alpha 0x88 or 136 of 255, and a
        // different opaque text color.
        mVM = model.pressedViewModel;
        mVM.bgColor = "#88000000";
        mVM.textColor = "#FF2684FF";
        mVM = model.normalViewModel;
        mVM.iconFileName = "";
        mVM = model.pressedViewModel;
        mVM.iconFileName = "";
        mModelList.add(model);
    }

    @Override
    public void initAllSubButtonView(Context context) {
        // Rows start at y = 5, 90, 175, 260, 345 and 430, each 80 high with a gap of 5, so the
        // last row ends at 510. Every row's last key ends at x = 1915; for example, F12 sits at
        // 1780 + 135 and the right arrow at 1715 + 200.
        mModelList = new ArrayList<>();
        createSubButtonModel("keyboard_Esc", "Esc", 5, 5, 230, 80);
        createSubButtonModel("keyboard_F1", "F1", 240, 5, 135, 80);
        createSubButtonModel("keyboard_F2", "F2", 380, 5, 135, 80);
        createSubButtonModel("keyboard_F3", "F3", 520, 5, 135, 80);
        createSubButtonModel("keyboard_F4", "F4", 660, 5, 135, 80);
        createSubButtonModel("keyboard_F5", "F5", 800, 5, 135, 80);
        createSubButtonModel("keyboard_F6", "F6", 940, 5, 135, 80);
        createSubButtonModel("keyboard_F7", "F7", 1080, 5, 135, 80);
        createSubButtonModel("keyboard_F8", "F8", 1220, 5, 135, 80);
        createSubButtonModel("keyboard_F9", "F9", 1360, 5, 135, 80);
        createSubButtonModel("keyboard_F10", "F10", 1500, 5, 135, 80);
        createSubButtonModel("keyboard_F11", "F11", 1640, 5, 135, 80);
        createSubButtonModel("keyboard_F12", "F12", 1780, 5, 135, 80);
        createSubButtonModel("keyboard_`", "`", 5, 90, 155, 80);
        createSubButtonModel("keyboard_1", "1", 165, 90, 130, 80);
        createSubButtonModel("keyboard_2", "2", 300, 90, 130, 80);
        createSubButtonModel("keyboard_3", "3", 435, 90, 130, 80);
        createSubButtonModel("keyboard_4", "4", 570, 90, 130, 80);
        createSubButtonModel("keyboard_5", "5", 705, 90, 130, 80);
        createSubButtonModel("keyboard_6", "6", 840, 90, 130, 80);
        createSubButtonModel("keyboard_7", "7", 975, 90, 130, 80);
        createSubButtonModel("keyboard_8", "8", 1110, 90, 130, 80);
        createSubButtonModel("keyboard_9", "9", 1245, 90, 130, 80);
        createSubButtonModel("keyboard_0", "0", 1380, 90, 130, 80);
        createSubButtonModel("keyboard_-", "-", 1515, 90, 130, 80);
        createSubButtonModel("keyboard_=", "=", 1650, 90, 130, 80);
        createSubButtonModel("keyboard_Delete", "Delete", 1785, 90, 130, 80);
        createSubButtonModel("keyboard_Tab", "Tab", 5, 175, 155, 80);
        createSubButtonModel("keyboard_q", "Q", 165, 175, 130, 80);
        createSubButtonModel("keyboard_w", "W", 300, 175, 130, 80);
        createSubButtonModel("keyboard_e", "E", 435, 175, 130, 80);
        createSubButtonModel("keyboard_r", "R", 570, 175, 130, 80);
        createSubButtonModel("keyboard_t", "T", 705, 175, 130, 80);
        createSubButtonModel("keyboard_y", "Y", 840, 175, 130, 80);
        createSubButtonModel("keyboard_u", "U", 975, 175, 130, 80);
        createSubButtonModel("keyboard_i", "I", 1110, 175, 130, 80);
        createSubButtonModel("keyboard_o", "O", 1245, 175, 130, 80);
        createSubButtonModel("keyboard_p", "P", 1380, 175, 130, 80);
        createSubButtonModel("keyboard_[", "[", 1515, 175, 130, 80);
        createSubButtonModel("keyboard_]", "]", 1650, 175, 130, 80);
        createSubButtonModel("keyboard_\\", "\\", 1785, 175, 130, 80);
        createSubButtonModel("keyboard_CapsLock", "Caps", 5, 260, 220, 80);
        createSubButtonModel("keyboard_a", "A", 230, 260, 130, 80);
        createSubButtonModel("keyboard_s", "S", 365, 260, 130, 80);
        createSubButtonModel("keyboard_d", "D", 500, 260, 130, 80);
        createSubButtonModel("keyboard_f", "F", 635, 260, 130, 80);
        createSubButtonModel("keyboard_g", "G", 770, 260, 130, 80);
        createSubButtonModel("keyboard_h", "H", 905, 260, 130, 80);
        createSubButtonModel("keyboard_j", "J", 1040, 260, 130, 80);
        createSubButtonModel("keyboard_k", "K", 1175, 260, 130, 80);
        createSubButtonModel("keyboard_l", "L", 1310, 260, 130, 80);
        createSubButtonModel("keyboard_;", ";", 1445, 260, 130, 80);
        createSubButtonModel("keyboard_'", "'", 1580, 260, 130, 80);
        createSubButtonModel("keyboard_Enter", "Enter", 1715, 260, 200, 80);
        createSubButtonModel("keyboard_Shift", "Shift", 5, 345, 265, 80);
        createSubButtonModel("keyboard_z", "Z", 275, 345, 118, 80);
        createSubButtonModel("keyboard_x", "X", 398, 345, 118, 80);
        createSubButtonModel("keyboard_c", "C", 521, 345, 118, 80);
        createSubButtonModel("keyboard_v", "V", 644, 345, 118, 80);
        createSubButtonModel("keyboard_b", "B", 767, 345, 118, 80);
        createSubButtonModel("keyboard_n", "N", 889, 345, 118, 80);
        createSubButtonModel("keyboard_m", "M", 1012, 345, 118, 80);
        createSubButtonModel("keyboard_,", ",", 1135, 345, 118, 80);
        createSubButtonModel("keyboard_.", ".", 1258, 345, 118, 80);
        createSubButtonModel("keyboard_/", "/", 1381, 345, 125, 80);
        createSubButtonModel("keyboard_↑", "↑", 1510, 345, 200, 80);
        // This second Shift reuses the first Shift's key and label, so a click on either yields
        // the same model.
        createSubButtonModel("keyboard_Shift", "Shift", 1715, 345, 200, 80);
        createSubButtonModel("keyboard_Ctrl", "Ctrl", 5, 430, 210, 80);
        createSubButtonModel("keyboard_Alt", "Alt", 220, 430, 210, 80);
        createSubButtonModel("keyboard_Space", "Space", 435, 430, 856, 80);
        createSubButtonModel("keyboard_←", "←", 1296, 430, 210, 80);
        createSubButtonModel("keyboard_↓", "↓", 1510, 430, 200, 80);
        createSubButtonModel("keyboard_→", "→", 1715, 430, 200, 80);

        mButtonList = new ArrayList<>();
        // Each model becomes a button; null results are skipped rather than added.
        for (final BaseButtonModel model:mModelList) {
            NormalButton subButton = (NormalButton)EditFactory.createButton(context, model);
            if (subButton == null) {
                continue;
            }
            subButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives a fresh default model built only from the key and
                    // label, not the styled model used in this panel; with no listener set, the
                    // click is ignored.
                    NormalButtonModel buttonModel = ((NormalButton) view).mButtonModel;
                    if (mListener != null) {
                        mListener.onButtonClicked(EditFactory.defaultNormalButtonModel(buttonModel.key,
                                buttonModel.normalViewModel.textContent));
                    }
                }
            });
            addView(subButton);
            mButtonList.add(subButton);
        }
    }

    public KeyboardSelectView(Context context) {
        super(context);
        //The background color of the selection panel is #8dffffff
        setBackgroundColor(Color.parseColor("#8DFFFFFF"));
    }

    @Override
    public RelativeLayout.LayoutParams layoutParams() {
        // Height 510 matches the bottom of the last key row, 430 + 80.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                               EditUtil.absoluteValue(510));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        return params;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each button receives the whole panel's width and height as its reference frame.
        for (NormalButton button:mButtonList) {
            button.layoutView(0, 0, getWidth(), getHeight());
        }
    }
}
