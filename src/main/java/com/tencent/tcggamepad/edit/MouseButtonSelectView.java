package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker panel for the mouse buttons, the scroll wheel and the two direction pads (WDSA and the
 * arrow keys). A click hands the listener a fresh default model of the picked key.
 */
public class MouseButtonSelectView extends ButtonSelectView {
    public List<BaseButtonModel> mModelList;
    public List<EditorButton> mButtonList;

    public MouseButtonSelectView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#8DFFFFFF"));
    }

    @Override
    public void initAllSubButtonView(Context context) {
        // Positions in design units (1920 wide), as in the other pickers.
        mModelList = new ArrayList<>();
        createSubButtonModel("mouse_left", "左键", 110, 60, 160, 160);
        createSubButtonModel("mouse_middle", "中键", 310, 60, 160, 160);
        createSubButtonModel("mouse_right", "右键", 510, 60, 160, 160);
        createSubButtonModel("mouse_scroll_up", "滚轮上", 110, 260, 160, 160);
        createSubButtonModel("mouse_scroll_down", "滚轮下", 310, 260, 160, 160);
        createSubButtonModel("dpad_wdsa", 830, 100, 300, 300);
        createSubButtonModel("dpad_\u2191\u2192\u2193\u2190", 1230, 100, 300, 300);

        mButtonList = new ArrayList<>();
        for (BaseButtonModel buttonModel : mModelList) {
            EditorButton button = new EditorButton(context, buttonModel);
            // Preview buttons stay where they are; a click creates a separate model.
            button.canMove = false;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener == null) {
                        return;
                    }
                    BaseButtonModel clickModel = ((EditorButton) view).model;
                    BaseButtonModel newModel;
                    if (clickModel instanceof NormalButtonModel) {
                        newModel = EditFactory.defaultNormalButtonModel(clickModel.key,
                                ((NormalButtonModel) clickModel).normalViewModel.textContent);
                    } else {
                        newModel = EditFactory.createDefaultButtonModel(clickModel.key);
                    }
                    mListener.onButtonClicked(newModel);
                }
            });
            addView(button);
            mButtonList.add(button);
        }
    }

    private BaseButtonModel createSubButtonModel(String key, int left, int top, int width, int height) {
        // A key with no default model is left out, so no button shows for it.
        BaseButtonModel model = EditFactory.createDefaultButtonModel(key);
        if (model != null) {
            model.top = String.valueOf(top);
            model.left = String.valueOf(left);
            model.width = String.valueOf(width);
            model.height = String.valueOf(height);
            mModelList.add(model);
        }
        return model;
    }

    private void createSubButtonModel(String key, String text, int left, int top, int width, int height) {
        BaseButtonModel model = createSubButtonModel(key, left, top, width, height);
        if (model instanceof NormalButtonModel) {
            ((NormalButtonModel) model).normalViewModel.textContent = text;
        }
    }

    @Override
    public RelativeLayout.LayoutParams layoutParams() {
        // 500 design units tall, pinned to the parent's bottom-left corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                EditUtil.absoluteValue(500));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        return params;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each button places itself from its own model inside the whole panel.
        if (mButtonList == null) {
            return;
        }
        for (EditorButton button : mButtonList) {
            button.layoutView(0, 0, getWidth(), getHeight());
        }
    }
}
