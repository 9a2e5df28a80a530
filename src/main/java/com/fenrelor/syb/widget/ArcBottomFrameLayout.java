/*
 * Masks the four corners of a frame layout by filling quarter-ellipse regions with the inherited
 * mask paint. Each draw method builds a closed path from the view edge, a side pushed overhang
 * pixels past the view, and a quarter ellipse whose box spans half the width, or the full width
 * when fullWidthArc is set. The inherited radius fields set the ellipse height and skip a corner
 * when they are zero.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fenrelor.syb.R;

import unnamed.UiUtils;

/**
 * Frame layout whose corners are masked with arcs that reach past the view edges by {@code overhang}.
 */
public class ArcBottomFrameLayout extends RoundAngleFrameLayout {

    /**
     * Defaults to 20dp, but the three-argument constructor replaces it with the overhang attribute
     * whenever attrs is non-null, and that attribute falls back to 0.
     */
    public int   overhang = UiUtils.dipToPx(getContext(), 20f);
    public boolean fullWidthArc;

    public ArcBottomFrameLayout(Context context) {
        this(context, null);
    }

    public ArcBottomFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcBottomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.RoundAngleFrameLayout);
            fullWidthArc = ta.getBoolean(R.styleable.RoundAngleFrameLayout_raf_c_fullWidthArc, false);
            overhang = (int) ta.getDimension(R.styleable.RoundAngleFrameLayout_raf_d_overhang, 0f);
            ta.recycle();
        }

    }

    @Override
    public void drawTopLeftCorner(Canvas canvas) {
        // Fills the bottom-left area below the arc. Example: width 400, height 200, radius 40,
        // overhang 20, half width: the box is (-20,120)-(200,200). arcTo draws a straight line
        // from (200,200) to the box's bottom middle (90,200), then sweeps clockwise to (-20,160).
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(-overhang, height - bottomLeftRadius);
            path.lineTo(-overhang, height);
            path.lineTo(width / 2, height);
            RectF rectF = new RectF(-overhang, height - 2 * bottomLeftRadius, fullWidthArc ? width : width / 2, height);
            path.arcTo(rectF, 90, 90);
            path.close();
            canvas.drawPath(path, mMaskPaint);
        }
    }

    @Override
    public void drawTopRightCorner(Canvas canvas) {
        // The arc starts at the box's right middle (width+overhang, height-radius), which is the
        // current point, and sweeps clockwise to its bottom middle; close runs back along the
        // bottom edge.
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width + overhang, height);
            path.lineTo(width + overhang, height - bottomRightRadius);
            RectF rectF = new RectF(fullWidthArc ? 0 : width / 2, height - 2 * bottomRightRadius, width + overhang, height);
            path.arcTo(rectF, 0, 90);
            path.close();
            canvas.drawPath(path, mMaskPaint);
        }
    }

    @Override
    public void drawBottomLeftCorner(Canvas canvas) {
        // This is the top-left case: the negative sweep runs counterclockwise from the box's top
        // middle to (-overhang, topLeftRadius), enclosing the area above the arc.
        if (topLeftRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(0 -overhang, topLeftRadius);
            path.lineTo(0 -overhang, 0);
            path.lineTo(width / 2, 0);
            RectF rectF = new RectF(0 -overhang, 0, fullWidthArc ? width : width / 2, topLeftRadius * 2);
            path.arcTo(rectF, -90, -90);
            path.close();
            canvas.drawPath(path, mMaskPaint);
        }
    }

    @Override
    public void drawBottomRightCorner(Canvas canvas) {
        // This is the top-right case: the arc turns counterclockwise from (width+overhang,
        // topRightRadius) up to the box's top middle.
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width + overhang, 0);
            path.lineTo(width + overhang, topRightRadius);
            RectF rectF = new RectF(fullWidthArc ? 0 : width / 2, 0, width + overhang, topRightRadius * 2);
            path.arcTo(rectF, 0, -90);
            path.close();
            canvas.drawPath(path, mMaskPaint);
        }
    }

}
