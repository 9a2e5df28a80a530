/*
 * Builds a fixed palette of gamepad controls, namely shoulder buttons, triggers, stick clicks,
 * Select and Start, two groups of four face buttons, a d-pad and two sticks, as EditorButtons that
 * cannot be dragged. Each control's position and size is stored in UI points as strings on its
 * model. onLayout then places two background images behind the face-button groups. Clicking a
 * palette entry does not hand out the palette's own model. It passes the listener a newly built
 * default model for the same key, so each pick gives an independent button.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.R;
import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditFactory;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.ArrayList;

public class XBoxButtonSelectView extends MouseButtonSelectView {
    public ImageView mPS4BgView;
    public ImageView mXboxBgView;
    public XBoxButtonSelectView(Context context) {
        super(context);
    }

    /*
     * override methods
     */
    @Override
    public void initAllSubButtonView(Context context) {
        // Both background views are added before any button, so the buttons are drawn on top of
        // them.
        mXboxBgView = new ImageView(context);
        mXboxBgView.setImageResource(R.drawable.tcg_select_xbox_bgview);
        mXboxBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mXboxBgView);
        mPS4BgView = new ImageView(context);
        mPS4BgView.setImageResource(R.drawable.tcg_select_xbox_bgview);
        mPS4BgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPS4BgView);

        // The list must exist before the createSubButtonModel calls, because the helper appends
        // every model it creates to it.
        mModelList = new ArrayList<>();
        createSubButtonModel("gamepad_l3", "L3", 110,  40, 100, 100);
        createSubButtonModel("trigger_lt_max", "LT", 270, 40, 100, 100);
        createSubButtonModel("gamepad_lb", "LB",        430, 40, 100, 100);
        createSubButtonModel("gamepad_rb", "RB",        1390, 40, 100, 100);
        createSubButtonModel("trigger_rt_max", "RT", 1550, 40, 100, 100);
        createSubButtonModel("gamepad_r3", "R3", 1710, 40, 100, 100);

        // Select and Start use a wider, shorter 150x68 box, centred between the LB group and the
        // RB group.
        createSubButtonModel("gamepad_select",   "Select",        785, 57, 150, 68);
        createSubButtonModel("gamepad_start",    "Start",        985, 57, 150, 68);

        createSubButtonModel("gamepad_x",        "X",        470, 279, 100, 100);
        createSubButtonModel("gamepad_y",        "Y",        550, 199, 100, 100);
        createSubButtonModel("gamepad_a",        "A",        550, 359, 100, 100);
        createSubButtonModel("gamepad_b",        "B",        630, 279, 100, 100);

        // These four keys get an empty label and sit in a diamond at x 110 to 370, beside the
        // labelled group at x 470 to 730.
        createSubButtonModel("gamepad_ps4_x",     "",   110, 279, 100, 100);
        createSubButtonModel("gamepad_ps4_y",     "",  190, 199, 100, 100);
        createSubButtonModel("gamepad_ps4_a",     "",  190, 359, 100, 100);
        createSubButtonModel("gamepad_ps4_b",     "",  270, 279, 100, 100);

        // These use the overload without a label, so the factory's default model is kept as it is,
        // and it need not be a NormalButtonModel.
        createSubButtonModel("dpad_xbox",     830, 198, 260, 260);
        createSubButtonModel("stick_left",     1190, 198, 260, 260);
        createSubButtonModel("stick_right",     1550, 198, 260, 260);

        // One EditorButton is made per model, in list order, so each button is both a child view
        // and an entry in mButtonList.
        mButtonList = new ArrayList<EditorButton>();
        for (BaseButtonModel buttonModel: mModelList) {
            EditorButton button = new EditorButton(context, buttonModel);
            button.canMove = false;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final EditorButton button = (EditorButton) view;
                    if (mListener != null) {
                        BaseButtonModel clickModel = button.model;
                        BaseButtonModel newModel = null;
                        // Normal buttons pass their palette label on, so the new model keeps the
                        // same caption, for example "LT". Other models are rebuilt from the key
                        // alone.
                        if (clickModel instanceof  NormalButtonModel) {
                            String title = ((NormalButtonModel) clickModel).normalViewModel.textContent;
                            newModel = EditFactory.defaultNormalButtonModel(clickModel.key, title);
                        } else {
                            newModel = EditFactory.createDefaultButtonModel(clickModel.key);
                        }
                        mListener.onButtonClicked(newModel);
                    }
                }
            });
            addView(button);
            mButtonList.add(button);
        }
    }

    @Override
    public RelativeLayout.LayoutParams layoutParams() {
        // The palette is full width and 500 UI points tall, scaled to pixels, and is pinned to the
        // parent's bottom-left corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(500));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        return params;

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The backgrounds are 260x260 points placed at top 199. At left 110 that covers the second
        // group from x 110 to 370 and y 199 to 459. At left 470 it covers the X, Y, A, B diamond
        // from x 470 to 730.
        int bgW = EditUtil.absoluteValue(260);
        int bgH = bgW;
        int bgY = EditUtil.absoluteValue(199);
        int bgL = EditUtil.absoluteValue(110);
        mPS4BgView.layout(bgL, bgY, bgL + bgW, bgY + bgH);

        bgL = EditUtil.absoluteValue(470);
        mXboxBgView.layout(bgL, bgY, bgL + bgW, bgY + bgH);
    }

    /*
     * private methods
     */
    private BaseButtonModel createSubButtonModel(String key,  int left, int top, int width, int height) {
        // If the factory returns null for a key, no model is recorded and the caller gets null.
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

    /**
     * Expects the factory to build a NormalButtonModel for the key. The label is written onto that
     * model after it has been added to the list.
     */
    private void createSubButtonModel(String key, String text, int left, int top, int width, int height) {
        NormalButtonModel buttonModel = (NormalButtonModel) createSubButtonModel(key, left, top, width, height);
        buttonModel.normalViewModel.textContent = text;
    }
}
