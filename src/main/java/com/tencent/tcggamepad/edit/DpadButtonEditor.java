/*
 * Editor for resizing a d-pad button. It shows an EditorButton for the model, centered, plus a
 * seek bar whose progress rescales a copy of the original model and rebuilds that EditorButton.
 * Save reports the current model, delete reports save=true with a null list, and return reports
 * save=false with a null list.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.Arrays;

public class DpadButtonEditor extends BaseEditView {

    public static final String TAG = "DpadButtonEditView";

    public EditorButton mEditButton;
    /**
     * Clone of the model at construction. Every resize starts from this size, so successive
     * seek-bar moves don't compound.
     */
    public DpadButtonModel origModel;

    public DpadButtonEditor(Context context, DpadButtonModel model) {
        super(context);
        mEditButton = new EditorButton(context, model);
        addView(mEditButton);
        // The first EditorButton wraps the caller's model itself; only later resizes use copies.
        origModel = (DpadButtonModel) model.clone();
    }

    /**
     * Maps progress to a pixel size from the original size p: above 0.5 it is p × 2 × progress,
     * otherwise p × (0.5 + progress). Both formulas give p at 0.5, so the curve is continuous. For
     * p = 200, progress 0 gives 100, 0.25 gives 150, 0.75 gives 300 and 1 gives 400.
     */
    private void changeButtonSize(float progress) {
        float p = (int) EditUtil.absoluteFloatValue(origModel.width, getWidth());
        int alpha;
        if (progress > 0.500001) {
            alpha = (int) (p * (2.0f * progress));
        } else {
            alpha = (int) (p * (0.5f + progress));
        }

        DpadButtonModel copyOldModel = (DpadButtonModel) origModel.clone();
        if (copyOldModel == null) {
            return;
        }
        // Converts the pixel size back to a fraction of this view's width. The same string goes
        // into width and height, so the d-pad stays square.
        float persentValue = (float) alpha / (float) getWidth();
        String persent = EditUtil.pixelPercentString(persentValue);
        copyOldModel.width = persent;
        copyOldModel.height = persent;

        // The button is replaced, not resized in place, so mEditButton always wraps the most
        // recent copy.
        removeView(mEditButton);
        mEditButton = new EditorButton(getContext(), copyOldModel);
        addView(mEditButton);

        layoutSubviews();
    }

    private void createMenu() {
        MenuButtonView save = new MenuButtonView(getContext(), "保存");
        save.setBackgroundColor(Color.parseColor("#FF2684FF"));
        save.setStrokeWidth(0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp.topMargin = EditUtil.absoluteValue(24);
        lp.rightMargin = EditUtil.absoluteValue(30);
        mTitleView.addView(save, lp);
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditListener == null) {
                    return;
                }
                // Saves mEditButton's model, which reflects the last resize, or the original model
                // if the seek bar was never moved.
                mEditListener.onFinishEdit(true, Arrays.asList(new BaseButtonModel[]{mEditButton.model}));
            }
        });

        TextView delete = new MenuButtonView(getContext(), "删除按钮");
        lp = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp.topMargin = EditUtil.absoluteValue(24);
        lp.rightMargin = EditUtil.absoluteValue(220);
        mTitleView.addView(delete, lp);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditListener == null) {
                    return;
                }
                // Delete is told apart from cancel only by save=true; in both cases the list is
                // null.
                mEditListener.onFinishEdit(true, null);

            }
        });
    }

    @Override
    public void createSubviews() {
        super.createSubviews();
        createMenu();

        EditSeekBar seekBar = new EditSeekBar(getContext());
        addView(seekBar);
        seekBar.setProgressListener(new EditSeekBar.IProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                changeButtonSize(progress);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        // Centers the button using the size layoutView gives it. For example, a 1920×1080 view and
        // a 300×300 button give l = 810 and t = 390.
        mEditButton.layoutView(0, 0, getWidth(), getHeight());
        int l = (getWidth() - mEditButton.getWidth()) / 2;
        int t = (getHeight() - mEditButton.getHeight()) / 2;
        mEditButton.layout(l, t, l + mEditButton.getWidth(), t + mEditButton.getHeight());
    }

    @Override
    public void onReturnClicked() {
        if (mEditListener == null) {
            return;
        }
        mEditListener.onFinishEdit(false, null);
    }
}
