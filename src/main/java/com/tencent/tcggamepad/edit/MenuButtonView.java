/*
 * Shows a centered text label on a translucent dark fill, with a thin translucent white rounded
 * border drawn over it in onDraw. Callers can toggle a selected look that swaps the fill color.
 * The positioned constructor also pins the view to its RelativeLayout parent's top-left, with
 * scaled margins and size.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tcggamepad.utils.EditUtil;

/**
 * The menu button in the editing interface
 */
public class MenuButtonView extends TextView {
    public Paint mPaint = new Paint();
    public float strokeWidth;

    public boolean isSelected = false;

    public MenuButtonView(Context context, String text) {
        super(context);

        //The background color of this button is #4d000000
        setBackgroundColor(Color.parseColor("#4D000000"));
        setText(text);
        //The text color of this button is #f4f4f4
        setTextColor(Color.parseColor("#F4F4F4"));
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
					EditUtil.absoluteValue(30));
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);

        strokeWidth = EditUtil.absoluteValue(2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        //The border color is #80ffffff, the transparency is 0.5
        mPaint.setColor(Color.parseColor("#80FFFFFF"));
    }

    public MenuButtonView(Context context, String text, int x, int y, int width, int height) {
        this(context, text);
        // Size and margins go through absoluteValue, so x, y, width and height are given in the
        // units that EditUtil.absoluteValue takes.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(width),
                                                     EditUtil.absoluteValue(height));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
        layoutParams.topMargin = EditUtil.absoluteValue(y);
        layoutParams.leftMargin = EditUtil.absoluteValue(x);
        setLayoutParams(layoutParams);
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        // Selected swaps to a light fill with alpha 0x33; unselected restores the constructor's
        // dark fill with alpha 0x4D.
        setBackgroundColor(isSelected ?
							   Color.parseColor("#33FFFFFF") : Color.parseColor("#4D000000"));
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The new width takes effect at the next onDraw; this method does not request a redraw.
     */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Widths of 0.001 or less draw no border. The rectangle is inset by half the stroke so the
        // whole stroke lies inside the view, and the corner radius equals the stroke width.
        if (strokeWidth > 0.001f) {
            RectF mRectF = new RectF();
            mRectF.left = mRectF.top = 0.5f * strokeWidth;
            mRectF.right = getWidth() - 0.5f * strokeWidth;
            mRectF.bottom = getHeight() - 0.5f * strokeWidth;

            canvas.drawRoundRect(mRectF, strokeWidth, strokeWidth, mPaint);
        }
    }
}
