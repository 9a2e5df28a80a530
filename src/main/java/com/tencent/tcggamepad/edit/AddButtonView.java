/*
 * Shows the panel for adding a new gamepad button. After BaseEditView's first layout builds the
 * title bar, createSubviews adds a top-right menu button and a ButtonSelectView chosen by
 * mButtonType. Picking a button reports onFinishEdit(true, a one-element list holding that model).
 * The menu button and the title bar's return arrow both report onFinishEdit(false, null).
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.Collections;

public class AddButtonView extends BaseEditView {

    public static final String TAG = "AddNewButtonView";

    /**
     * Passed to ButtonSelectView.createSelectView, so it should be one of that class's type
     * constants (0, 1 or 2); createSubviews uses the returned view without a null check.
     */
    public int mButtonType;

    public AddButtonView(Context context, int type) {
        super(context);
        mButtonType = type;
    }

    /**
     * Runs from createSubviews, after the base class has created mTitleView, so the button can be
     * placed in the title bar's top-right corner.
     */
    private void createMenu() {
        TextView finish = new MenuButtonView(getContext(), "完成");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp.topMargin = EditUtil.absoluteValue(24);
        lp.rightMargin = EditUtil.absoluteValue(30);
        mTitleView.addView(finish, lp);
        finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onReturnClicked();
            }
        });
    }

    @Override
    public void createSubviews() {
        super.createSubviews();
        createMenu();
        setTitleContent("点击添加按钮");
        ButtonSelectView buttonSelectView = ButtonSelectView.createSelectView(getContext(), mButtonType);
        buttonSelectView.setKeyboardListener(new ButtonSelectView.KeyboardListener() {
            @Override
            public void onButtonClicked(BaseButtonModel model) {
                if (mEditListener == null) {
                    return;
                }
                // The list is immutable and holds exactly the model the select view reported.
                mEditListener.onFinishEdit(true, Collections.singletonList(model));
            }
        });
        addView(buttonSelectView);
    }

    @Override
    public void layoutSubviews() {
        Log.d(TAG, "layoutSubviews");
    }

    /**
     * Children still see each event, but returning true consumes every touch, so views under this
     * full-screen editor never receive input.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * Both the title bar's return arrow and the menu button end here, cancelling with save=false
     * and no models.
     */
    @Override
    public void onReturnClicked() {
        Log.d(TAG, "onReturn");
        if (mEditListener == null) {
            return;
        }
        mEditListener.onFinishEdit(false, null);
    }
}
