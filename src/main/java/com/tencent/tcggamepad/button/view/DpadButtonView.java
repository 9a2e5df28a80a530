/*
 * Renders a DpadButtonModel as a square view whose side is twice the outer radius, drawing an
 * outer ring bitmap and an inner knob bitmap whose rect follows touch positions. updateWithModel
 * derives radii, rects and bitmaps from the model, and layoutView or setOuterCenter places the
 * view in parent coordinates. setInnerCenter moves the knob, and setPressedStatus swaps its bitmap
 * and recenters it on release. Nothing is drawn unless the model has exactly four child buttons.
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
import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

import java.util.List;

public class DpadButtonView extends View implements IBaseButtonView {
    public DpadButtonModel mModel;
    public Bitmap mOuterBitmap;
    public Bitmap mInnerNormalBitmap;
    public Bitmap mInnerPressedBitmap;
    public Bitmap mInnerBitmap;
    public Paint mTextPaint;
    /**
     * Center of the outer ring in parent coordinates, set by layoutView and setOuterCenter.
     */
    public int mCenterX;
    public int mCenterY;
    public int mOuterRadius;
    public int mInnerRadius;
    /**
     * Both rects are in view-local coordinates and serve as destination boxes for drawBitmap.
     */
    public Rect mOuterRect;
    public Rect mInnerRect;

    public DpadButtonView(Context context, DpadButtonModel model) {
        super(context);

        setClickable(false);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The paint is created before updateWithModel, which sets its color and size from the
        // model.
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(EditUtil.absoluteValue(30));
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        updateWithModel(model);
    }

    @Override
    public void updateWithModel(BaseButtonModel model) {
        mModel = (DpadButtonModel) model;

        // Only width sets the radius, so height is ignored and the view stays square.
        mOuterRadius = EditUtil.absoluteValue(mModel.width) / 2;
        mInnerRadius = EditUtil.absoluteValue(mModel.innerRadius);
        // Centers the knob in the outer square; an outer radius of 170 and an inner radius of 85
        // give Rect(85, 85, 255, 255).
        mInnerRect = new Rect(
                mOuterRadius - mInnerRadius,
                mOuterRadius - mInnerRadius,
                mOuterRadius - mInnerRadius + mInnerRadius * 2,
                mOuterRadius - mInnerRadius + mInnerRadius * 2);
        mOuterRect = new Rect(0, 0, mOuterRadius * 2, mOuterRadius * 2);

        List<NormalButtonModel> buttonList = mModel.buttonList;
        // The radii and rects above are already updated, but returning here skips bitmap loading,
        // so bitmaps from an earlier call stay in place.
        if (buttonList == null || buttonList.size() != 4) {
            // 十字按键子按键数量必须为4
            return;
        }

        if (mModel.outerIconName != null && mModel.outerIconName.length() > 0) {
            mOuterBitmap = EditUtil.getBitmap(this, mModel.outerIconName);
        }

        // Each update resets the displayed knob to the normal bitmap. An empty icon name keeps
        // whatever bitmap was loaded before.
        if (mModel.innerNormalIconName != null && mModel.innerNormalIconName.length() > 0) {
            mInnerNormalBitmap = EditUtil.getBitmap(this, mModel.innerNormalIconName);
            mInnerBitmap = mInnerNormalBitmap;
        }

        if (mModel.innerPressedIconName != null && mModel.innerPressedIconName.length() > 0) {
            mInnerPressedBitmap = EditUtil.getBitmap(this, mModel.innerPressedIconName);
        }

        if (mModel.textColor != null && mModel.textColor.length() > 0) {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            mTextPaint.setColor(Color.parseColor(mModel.textColor));
        }
        if (mModel.textSize != null && mModel.textSize.length() > 0) {
            // textSize must hold an integer, or Integer.parseInt throws NumberFormatException.
            mTextPaint.setTextSize(EditUtil.absoluteValue(Integer.parseInt(mModel.textSize)));
        }
    }

    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        // right and bottom are ignored; the size always comes from the outer radius.
        mCenterX = left + mOuterRadius;
        mCenterY = top + mOuterRadius;
        super.layout(left, top, left + mOuterRadius * 2, top + mOuterRadius * 2);
    }

    public void setOuterCenter(int centerX, int centerY) {
        mCenterX = centerX;
        mCenterY = centerY;
        // Relies on a prior layout so that getWidth() and getHeight() equal twice the outer
        // radius. With radius 170 and center (500, 400), the view spans (330, 230) to (670, 570).
        int left = centerX - getWidth() / 2;
        int top = centerY - getHeight() / 2;
        super.layout(left, top, left + mOuterRadius * 2, top + mOuterRadius * 2);
    }

    public void setPressedStatus(boolean active) {
        // Pressing keeps the knob where setInnerCenter last put it; only release snaps it back to
        // the center.
        mInnerBitmap = active ? mInnerPressedBitmap : mInnerNormalBitmap;
        if (!active) {
            mInnerRect = new Rect(
                    mOuterRadius - mInnerRadius,
                    mOuterRadius - mInnerRadius,
                    mOuterRadius - mInnerRadius + mInnerRadius * 2,
                    mOuterRadius - mInnerRadius + mInnerRadius * 2);
        }

        this.invalidate();
    }

    public void setInnerCenter(int innerCenterX, int innerCenterY) {
        // The caller passes parent coordinates, and subtracting the view's left and top makes them
        // local. A view at left 330, top 230 with center (560, 400) gives local (230, 170), and
        // radius 85 then gives Rect(145, 85, 315, 255). Positions are not clamped, so the knob can
        // extend past the outer ring.
        innerCenterX -= getLeft();
        innerCenterY -= getTop();

        mInnerRect = new Rect(
                innerCenterX - mInnerRadius,
                innerCenterY - mInnerRadius,
                innerCenterX - mInnerRadius + mInnerRadius * 2,
                innerCenterY - mInnerRadius + mInnerRadius * 2);

        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        List<NormalButtonModel> buttonList = mModel.buttonList;
        if (buttonList == null || buttonList.size() != 4) {
            // 十字按键子按键数量必须为4
            return;
        }

        if (mOuterBitmap != null && mOuterRadius > 0) {
            // A null source rect draws the whole bitmap scaled into the destination rect.
            canvas.drawBitmap(mOuterBitmap, null, mOuterRect, null);
        }

        if (mInnerBitmap != null && mInnerRadius > 0) {
            canvas.drawBitmap(mInnerBitmap, null, mInnerRect, null);
        }
    }
}
