/*
 * Renders a StickButtonModel as a square whose side is twice the outer radius, drawing an outer
 * ring bitmap and an inner knob bitmap whose rect follows the touch. updateWithModel derives
 * radii, rects and bitmaps, and layoutView places the view in parent coordinates. setInnerCenter
 * moves the knob, and setPressedStatus swaps its bitmap and recenters it on release.
 */
package com.tencent.tcggamepad.button.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.StickButtonModel;
import com.tencent.tcggamepad.utils.EditUtil;

public class StickButtonView extends View implements IBaseButtonView {
    public StickButtonModel mModel;
    public Bitmap mOuterBitmap;
    public Bitmap mInnerNormalBitmap;
    public Bitmap mInnerPressedBitmap;
    public Bitmap mInnerBitmap;
    /**
     * Outer center in parent coordinates, set here only by layoutView.
     */
    public int mCenterX;
    public int mCenterY;
    public int mOuterRadius;
    public int mInnerRadius;
    public Rect mOuterRect;
    public Rect mInnerRect;

    public StickButtonView(Context context, StickButtonModel model) {
        super(context);

        setClickable(false);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        updateWithModel(model);
    }

    @Override
    public void updateWithModel(BaseButtonModel model) {
        mModel = (StickButtonModel) model;

        // Width alone fixes the radius. With outer radius R and inner radius r, the knob rect is
        // the square from R−r to R+r; R 170 and r 85 give Rect(85, 85, 255, 255).
        mOuterRadius = EditUtil.absoluteValue(mModel.width) / 2;
        mInnerRadius = EditUtil.absoluteValue(mModel.innerRadius);
        mInnerRect = new Rect(
                mOuterRadius - mInnerRadius,
                mOuterRadius - mInnerRadius,
                mOuterRadius - mInnerRadius + mInnerRadius * 2,
                mOuterRadius - mInnerRadius + mInnerRadius * 2);
        mOuterRect = new Rect(0, 0, mOuterRadius * 2, mOuterRadius * 2);

        if (mModel.outerIconName != null && mModel.outerIconName.length() > 0) {
            mOuterBitmap = EditUtil.getBitmap(this, mModel.outerIconName);
        }

        // Each update shows the normal knob; an empty icon name keeps the bitmap loaded earlier.
        if (mModel.innerNormalIconName != null && mModel.innerNormalIconName.length() > 0) {
            mInnerNormalBitmap = EditUtil.getBitmap(this, mModel.innerNormalIconName);
            mInnerBitmap = mInnerNormalBitmap;
        }

        if (mModel.innerPressedIconName != null && mModel.innerPressedIconName.length() > 0) {
            mInnerPressedBitmap = EditUtil.getBitmap(this, mModel.innerPressedIconName);
        }
    }

    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        // right and bottom are ignored; the view is always a square of side 2R starting at left,
        // top.
        mCenterX = left + mOuterRadius;
        mCenterY = top + mOuterRadius;
        super.layout(left, top, left + mOuterRadius * 2, top + mOuterRadius * 2);
    }

    public void setPressedStatus(boolean active) {
        mInnerBitmap = active ? mInnerPressedBitmap : mInnerNormalBitmap;
        // Only release recenters the knob; pressing leaves it where setInnerCenter placed it.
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
        // Converts parent coordinates to view-local ones. A view at left 100, top 200 with touch
        // center (290, 370) gives local (190, 170), and radius 85 then gives Rect(105, 85, 275,
        // 255). No clamping happens, so the knob may be drawn outside the ring.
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

        // Unlike the dpad view, this draws the ring without checking the radius or a child button
        // list.
        if (mOuterBitmap != null) {
            canvas.drawBitmap(mOuterBitmap, null, mOuterRect, null);
        }

        if (mInnerBitmap != null && mInnerRadius > 0) {
            canvas.drawBitmap(mInnerBitmap, null, mInnerRect, null);
        }
    }
}
