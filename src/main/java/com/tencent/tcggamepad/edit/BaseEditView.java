/*
 * Base class for full-screen editor overlays. On its first onLayout it records its own width as
 * the layout scale in EditUtil, builds a translucent title bar with a return arrow and title text,
 * then calls createSubviews. Every layout pass after that, including the first, calls
 * layoutSubviews. Subclasses override createSubviews, layoutSubviews and onReturnClicked, and
 * report results through OnEditListener. mTitleView and mTitleTextView stay null until the first
 * layout, so setTitleContent and code that adds to the title bar must run from createSubviews or
 * later.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.List;

public class BaseEditView extends RelativeLayout {

    public static final String TAG = "BaseEditView";

    /**
     * Set once on the first layout and never reset, so the title bar and subviews are built only
     * once per instance.
     */
    public boolean isInited = false;
    public RelativeLayout mTitleView;
    public TextView mTitleTextView;

    /**
     * May be null; every caller in these editors checks it before use.
     */
    public OnEditListener mEditListener;

    public interface OnEditListener {
        /**
         * In the editors shown here, a cancel sends save=false with a null list, a delete sends
         * save=true with a null list, and a save or add sends save=true with a non-empty list.
         */
        void onFinishEdit(boolean save, List<BaseButtonModel> toAdd/*新添加的按钮*/);
    }

    public BaseEditView(Context context) {
        this(context, null);
    }

    public BaseEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void createSubviews() {
        Log.d(TAG, "createSubviews");
    }

    public void layoutSubviews() {
        Log.d(TAG, "layoutSubviews");
    }

    public void onReturnClicked() {
        Log.d(TAG, "onReturn");
    }

    private void createTitleView(Context context) {
        Log.d(TAG, "createTitleView");

        RelativeLayout title = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, EditUtil.absoluteValue(120));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        title.setLayoutParams(lp);
        // Alpha 102 of 255 gives about 40% black.
        title.setBackgroundColor(Color.argb(102, 0, 0, 0));

        ImageView returnButton = new ImageView(context);
        returnButton.setImageResource(EditUtil.getResourceId(this, "tcg_edit_return"));
        returnButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams lpr = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(60), EditUtil.absoluteValue(60));
        lpr.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lpr.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lpr.topMargin = EditUtil.absoluteValue(30);
        lpr.leftMargin = EditUtil.absoluteValue(30);
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onReturnClicked();
            }
        });
        title.addView(returnButton, lpr);

        mTitleTextView = new TextView(context);
        RelativeLayout.LayoutParams lpt = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(900), EditUtil.absoluteValue(60));
        lpt.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lpt.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lpt.topMargin = EditUtil.absoluteValue(40);
        // Left margin 110 starts the text past the return button, which ends at 30 + 60 = 90
        // points, so the two don't overlap.
        lpt.leftMargin = EditUtil.absoluteValue(110);
        mTitleTextView.setTextColor(Color.parseColor("#F4F4F4"));
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, EditUtil.absoluteValue(36));
        mTitleTextView.setGravity(Gravity.LEFT);
        mTitleTextView.setIncludeFontPadding(false);
        mTitleTextView.setLayoutParams(lpt);
        // Inserting at index 0 makes the text the title bar's first child, so it is drawn beneath
        // the return button.
        title.addView(mTitleTextView, 0);

        mTitleView = title;
        addView(title);
    }

    /**
     * Dereferences the title views, so it may only be called after the first onLayout has built
     * them.
     */
    public void setTitleContent(String title) {
        mTitleTextView.setText(title);
        mTitleView.requestLayout();
    }

    public void setOnEditListener(OnEditListener listener) {
        mEditListener = listener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!isInited) {
            isInited = true;
            // EditUtil's width and scale are static and shared by all editors; they are recomputed
            // only when this view's width differs from the stored one. For example, a view 2400 px
            // wide gives pixelPerUIPoint 1.25.
            if (EditUtil.editorParentViewWidth != this.getWidth()) {
                EditUtil.editorParentViewWidth = this.getWidth();
                // UI coordinates are based on a 1920-point wide layout
                EditUtil.pixelPerUIPoint = getWidth() / 1920.0F;
                Log.d(TAG, "editorParentViewWidth：" + EditUtil.editorParentViewWidth + " pixelPerUIPoint:" + EditUtil.pixelPerUIPoint);
            }
            // The title bar must exist before createSubviews, because subclasses add their menu
            // buttons into mTitleView.
            createTitleView(getContext());
            createSubviews();
        }

        // Runs on every layout pass, so subclasses can re-center their content after size changes.
        layoutSubviews();
    }
}
