/*
 * Modal rename dialog for a button. It dims the whole parent and centers an 800×480-point panel
 * holding a title strip, a close icon, a one-line field prefilled with the current label, and
 * cancel and confirm buttons. Only a NormalButtonModel gets this content. Close and cancel report
 * the original name, and confirm reports the field's text, all through
 * RenameListener.onFinishRename. Every touch is consumed, so input never reaches views underneath.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

public class ButtonRenameView extends RelativeLayout {

    public RelativeLayout mContentView;
    public TextView mTitleView;
    public ImageView mCloseBtn;
    public MenuButtonView mCancelBtn, mConfirmBtn;
    public EditText mNameEdit;

    public RenameListener mListener;

    /**
     * The label at construction time. It is used as the field's initial text and hint, and it is
     * returned unchanged by close and cancel.
     */
    public String mOrigName;

    public ButtonRenameView(Context context, BaseButtonModel model, RenameListener listener) {
        super(context);
        // For any other model type, nothing is built: the view has no subviews, no listener, no
        // background and no layout params.
        if (model instanceof NormalButtonModel) {
            mOrigName = ((NormalButtonModel) model).normalViewModel.textContent;
            mListener = listener;
            createSubviews(context);
            setBackgroundColor(Color.parseColor("#99000000"));
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void createSubviews(Context context) {
        mContentView = new RelativeLayout(context);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ 0xFF354350, 0xFF212B36 });
        mContentView.setBackground(gradientDrawable);
        // Children are positioned with absolute top-left margins inside this 800×480-point panel,
        // scaled by EditUtil.absoluteValue.
        LayoutParams lp = new LayoutParams(EditUtil.absoluteValue(800), EditUtil.absoluteValue(480));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mContentView, lp);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, EditUtil.absoluteValue(36));
        mTitleView.setTextColor(Color.parseColor("#FFFFFF"));
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setGravity(Gravity.CENTER);
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ 0xFF5C6D76, 0xFF5A6775 });
        mTitleView.setBackground(gradientDrawable);
        mTitleView.setText("请输入按钮名称");
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(80));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mContentView.addView(mTitleView, lp);
        mCloseBtn = new ImageView(context);
        mCloseBtn.setImageResource(EditUtil.getResourceId(this, "tcg_button_rename_close"));
        mCloseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        lp = new LayoutParams(EditUtil.absoluteValue(61), EditUtil.absoluteValue(61));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(0, EditUtil.absoluteValue(10), EditUtil.absoluteValue(20), 0);
        mContentView.addView(mCloseBtn, lp);
        mCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onFinish(mOrigName);
            }
        });
        mNameEdit = new EditText(context);
        mNameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) EditUtil.absoluteValue(36));
        mNameEdit.setTextColor(Color.parseColor("#FFFFFF"));
        mNameEdit.setText(mOrigName);
        mNameEdit.setGravity(Gravity.CENTER);
        mNameEdit.setSingleLine(true);
        mNameEdit.setHint(mOrigName);
        // Limits the field to 6 characters (UTF-16 units), whether typed or pasted.
        mNameEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(6) });
        // The vertical padding is in raw pixels and is not scaled like the other sizes.
        mNameEdit.setPaddingRelative(0, 5, 0, 5);
        GradientDrawable strokeDrawable = new GradientDrawable();
        strokeDrawable.setColor(0x1A000000);
        strokeDrawable.setStroke((int) EditUtil.absoluteValue(3), 0xFF2684FF);
        mNameEdit.setBackground(strokeDrawable);
        lp = new LayoutParams(EditUtil.absoluteValue(638), EditUtil.absoluteValue(90));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The 81-point left margin plus the 638-point width ends at 719, leaving 81 points on the
        // right of the 800-point panel, so the field is centered horizontally.
        lp.setMargins(EditUtil.absoluteValue(81), EditUtil.absoluteValue(170), 0, 0);
        mContentView.addView(mNameEdit, lp);
        mCancelBtn = new MenuButtonView(context, "取消");
        mCancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onFinish(mOrigName);
            }
        });
        lp = new LayoutParams(EditUtil.absoluteValue(240), EditUtil.absoluteValue(72));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Cancel spans 130–370 and confirm spans 430–670, leaving 130 points on each outer side
        // and a 60-point gap between them.
        lp.setMargins(EditUtil.absoluteValue(130), EditUtil.absoluteValue(348), 0, 0);
        mContentView.addView(mCancelBtn, lp);
        mConfirmBtn = new MenuButtonView(context, "确定");
        mConfirmBtn.setBackgroundColor(0x33FFFFFF);
        mConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the text exactly as typed, which may be empty or the same as the
                // original.
                onFinish(mNameEdit.getText().toString());
            }
        });
        lp = new LayoutParams(EditUtil.absoluteValue(240), EditUtil.absoluteValue(72));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.setMargins(EditUtil.absoluteValue(430), EditUtil.absoluteValue(348), 0, 0);
        mContentView.addView(mConfirmBtn, lp);
    }

    /**
     * Routes all three buttons to the listener. If no listener was set, each button does nothing.
     */
    private void onFinish(String name) {
        RenameListener listener = mListener;
        if (listener == null) {
            return;
        }
        listener.onFinishRename(name);
    }

    /**
     * The return value ignores the children's result: every touch counts as handled, so the dialog
     * blocks the screen behind it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return true;
    }

    public interface RenameListener {
        void onFinishRename(String buttonName);
    }
}
