/*
 * Draws one state of a button: a background color, an icon stretched to the view bounds and a
 * centered label. updateWithModel copies style from a NormalButtonViewModel and clears the fitted
 * text size. layoutView then positions the view and shrinks the label size until it fits the
 * width, so a model change takes full effect on the next layout.
 */
package com.tencent.tcggamepad.button.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonViewModel;
import com.tencent.tcggamepad.utils.EditUtil;

public class NormalButtonView extends View implements IBaseButtonView {
    public static final String TAG = "TCGNormalButtonView";
    public NormalButtonViewModel mModel;
    public Paint mTextPaint;
    public Bitmap mIconBitmap;
    public String mTextContent;
    /**
     * Fitted text size in pixels; 0 means not yet fitted, which makes the next layout recompute
     * it.
     */
    public int mTextSize;
    /**
     * Bounds of the label at the fitted size, used by onDraw to center it.
     */
    public Rect mTextBounds;

    public NormalButtonView(Context context, NormalButtonViewModel model) {
        super(context);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(false);

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextBounds = new Rect();

        updateWithModel(model);
    }

    @Override
    public void updateWithModel(BaseButtonModel model) {
        mModel = (NormalButtonViewModel) model;

        // Style fields apply only when non-empty, so an empty value keeps the color, bitmap or
        // text left by a previous model.
        if (mModel.bgColor != null && mModel.bgColor.length() > 0) {
            setBackgroundColor(Color.parseColor(mModel.bgColor));
        }

        if (mModel.iconFileName != null && mModel.iconFileName.length() > 0) {
            mIconBitmap = EditUtil.getBitmap(this, mModel.iconFileName);
        }

        if (mModel.textColor != null && mModel.textColor.length() > 0) {
            mTextPaint.setColor(Color.parseColor(mModel.textColor));
        }

        if (mModel.textContent != null && mModel.textContent.length() > 0) {
            mTextContent = mModel.textContent;
        }

        // Forces autoFitTextSize to run again for the new text or size.
        mTextSize = 0;
    }

    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        super.layout(left, top, right, bottom);

        autoFitTextSize();
    }

    private void autoFitTextSize() {
        // Fitting runs once per model update, not on every layout.
        if (mTextSize != 0) {
            return;
        }

        if (mTextContent == null || mTextContent.length() == 0) {
            return;
        }

        mTextSize = EditUtil.absoluteValue(30);
        if (mModel.textSize != null && mModel.textSize.length() > 0) {
            // The model's text_size replaces the default of 30 before conversion.
            mTextSize = EditUtil.absoluteValue(mModel.textSize);
        }

        // 根据宽度，自适应缩小字号
        Rect bounds = new Rect();
        int textLength = mTextContent.length();
        // Leaves a 4-pixel margin on each side. A view 9 pixels wide or less skips fitting and
        // leaves it to a later, wider layout.
        int maxWidth = getWidth() - 8;
        if (maxWidth <= 1) {
            mTextSize = 0;
            return;
        }

        // Lowers the size one step at a time until the measured text width fits. A view 110 wide
        // gives a limit of 102, so the label shrinks until its bounds are at most 102 wide.
        while (true) {
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.getTextBounds(mTextContent, 0, textLength, bounds);
            if (bounds.width() <= maxWidth) {
                break;
            }

            --mTextSize;
        }

        // Stored for onDraw only after a fit succeeds.
        mTextBounds = bounds;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mIconBitmap != null && getWidth() > 0) {
            canvas.drawBitmap(mIconBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }

        if (mTextContent != null && mTextContent.length() > 0) {
            // Before any fit, mTextBounds is the empty Rect from the constructor, so x is half the
            // width; with width 110 and bounds 40 wide, x is 35. y adds half the text height to
            // the middle, placing the baseline below center so the glyphs sit vertically centered.
            float x = (getWidth() - mTextBounds.width()) / 2.0f;
            float y = (getHeight() + mTextBounds.height()) / 2.0f;
            canvas.drawText(mTextContent, 0, mTextContent.length(), x, y, mTextPaint);
        }
    }
}
