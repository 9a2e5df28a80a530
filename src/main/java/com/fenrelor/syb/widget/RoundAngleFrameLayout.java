/*
 * Clips the children to rounded corners. dispatchDraw draws them into an offscreen layer, then
 * each draw*Corner method paints the area outside that corner's arc with mMaskPaint, which erases
 * those pixels. The layer is then merged back. The four radii are shared fields; a radius of 0 or
 * less skips its corner.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;

/**
 * Frame layout whose children are clipped to rounded corners: after the children are drawn, each
 * corner outside its arc is erased with {@link #mMaskPaint}. Attribute 0 of RoundAngleFrameLayout
 * is the radius of all four corners.
 */
public class RoundAngleFrameLayout extends FrameLayout {
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public Paint mMaskPaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With no attributes all radii stay 0, and nothing is clipped until setRadius is called.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            int radius = ta.getDimensionPixelSize(R.styleable.RoundAngleFrameLayout_raf_a_radius, 0);
            ta.recycle();
            topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        }
        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setColor(Color.WHITE);
        // DST_OUT clears existing pixels wherever the mask is drawn, so only the paint's alpha
        // matters, not its white colour.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        setWillNotDraw(false);
    }

    public void setRadius(int radius) {
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        // Redraws so the new radii take effect at once.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer limits erasing to the children's own pixels. Drawn straight on the canvas,
        // DST_OUT would also clear whatever lies beneath this view.
        int save = canvas.saveLayer(new RectF(0, 0, getWidth(), getHeight()), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restoreToCount(save);
    }

    public void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            // The path is the corner square minus its quarter circle. With radius 10 it runs from
            // (0,10) to (0,0) to (10,0), then arcs in the box (0,0,20,20) from -90° at (10,0) back
            // through -90° to 180° at (0,10).
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, mMaskPaint);
        }
    }

    public void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // The arc starts at 0°, point (width, r), where the line ended, and sweeps -90° to the
            // top point (width - r, 0).
            path.arcTo(new RectF(width - 2 * topRightRadius, 0, width, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, mMaskPaint);
        }
    }

    public void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // The arc starts at 90°, point (r, height), and sweeps 90° to the left point (0,
            // height - r).
            path.arcTo(new RectF(0, height - 2 * bottomLeftRadius, bottomLeftRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, mMaskPaint);
        }
    }

    public void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // The arc starts at 0°, point (width, height - r), and sweeps 90° to the bottom point
            // (width - r, height).
            path.arcTo(new RectF(width - 2 * bottomRightRadius, height - 2 * bottomRightRadius, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, mMaskPaint);
        }
    }
}
