/*
 * Draws a filled rounded-rectangle bubble with a triangular arrow on one edge, sized from the text
 * of a first TextView child. onMeasure computes a wrap-content size and caches it in viewWidth and
 * viewHeight. onDraw asks computeArrowMatrix for a transform that puts the arrow path on the
 * chosen edge; that call also sets padding, centering gravity and the bubble rectangle. Direction
 * 0 is top, 1 left, 2 right and 3 bottom.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;

/**
 * A LinearLayout that draws a bubble-like background with an arrow on the edge chosen by the arrow direction.
 */
public class BubbleLayout extends LinearLayout {

    public Paint paint = null;

    /**
     * These fields are static, so every instance shares them; each constructor recomputes them
     * from its own context's density.
     */
    public static int arrowSize;
    public static int horizontalPadding;
    public static int arrowBase;
    public static float strokeWidth;
    public static float cornerRadius;
    public static float edgeMargin;
    public static int minWidth ;
    public static int minHeight ;

    public float viewWidth, viewHeight;
    public RectF bubbleRect;

    public final Path bubblePath = new Path();
    public final Path arrowPath = new Path();

    // offset of the arrow along its edge, never less than edgeMargin
    public float minArrowOffset = 0.75f;

    // direction of the arrow
    public int arrowDirection = 1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBubble(context, attrs);
    }

    public final void initBubble(Context context, AttributeSet attrs) {
        // dpToPx adds 0.5 before the int cast, so at density 2 arrowSize is 14 and arrowBase 12.
        // That makes edgeMargin, the least offset the arrow gets along its edge before the far-end
        // cap, equal to 26.
        arrowSize = (int)dpToPx(context, 7);
        horizontalPadding = (int)dpToPx(context, 10);
        arrowBase = (int) dpToPx(context, 6);
        strokeWidth = 2;
        cornerRadius = dpToPx(context, 6);
        edgeMargin = arrowSize + arrowBase;
        minWidth = (int)dpToPx(context,50);
        minHeight = (int)dpToPx(context,46);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setColor(context.getResources().getColor(R.color.black));
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        buildArrowPath();
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(false);
    }

    public static float dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return  dp * scale + 0.5f;
    }

    public final void buildArrowPath() {
        // The triangle has its tip at the origin and its base arrowSize to the right, spanning y
        // from -arrowSize to arrowSize, so unrotated it points left out of a left edge. The matrix
        // only rotates it about the tip and moves the tip onto the edge.
        arrowPath.moveTo(0, 0);
        arrowPath.lineTo(arrowSize, -arrowSize);
        arrowPath.lineTo(arrowSize, arrowSize);
        arrowPath.close();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super measures the children first; the size it records is kept only when neither
        // dimension is AT_MOST.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        TextView mTextView = null;
        if (getChildAt(0) instanceof TextView) {
            mTextView = (TextView) getChildAt(0);
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //TextView内容测量的占有宽度
        int contentLength = 0;
        if (mTextView != null){
            contentLength = (int)mTextView.getPaint().measureText(mTextView.getText().toString())
                    + mTextView.getPaddingLeft() + mTextView.getPaddingRight();
        }

        // Text wider than minWidth gets horizontalPadding on both sides; narrower text keeps
        // minWidth. Left or right arrows add arrowSize, and top or bottom arrows add nothing to
        // minHeight. Example at density 2: 150 px of text with a left arrow gives 150 + 2*20 + 14
        // = 204.
        int desiredWidth = minWidth;
        int desiredHeight = minHeight;
        if (arrowDirection == 2 || arrowDirection == 1){
            if (contentLength > minWidth){
                desiredWidth = contentLength + horizontalPadding * 2;
            }
            desiredWidth += arrowSize;
        }else {
            if (contentLength > minWidth){
                desiredWidth = contentLength + horizontalPadding * 2;
            }
        }

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {    //wrap_content

            setMeasuredDimension(desiredWidth, desiredHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {    //wrap_content,match_parent
            setMeasuredDimension(desiredWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {  //match_parent,wrap_content
            setMeasuredDimension(widthSize, desiredHeight);
        }

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override public void onDraw(Canvas canvas) {

        // prepare matrix for arrow
        Matrix m = computeArrowMatrix(viewWidth, viewHeight);

        // rewind clears the previous frame's path; bubbleRect is the one computeArrowMatrix just
        // set for the current direction.
        bubblePath.rewind();
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CW);
        bubblePath.addPath(arrowPath, m);
        // draw bubble
        canvas.drawPath(bubblePath, paint);
    }

    public float getArrowOffset() {
        // Uses the same clamp as computeArrowMatrix: the offset is raised to edgeMargin, then
        // capped at the edge length minus edgeMargin, which can pull it below edgeMargin on a
        // short edge. Example: edgeMargin 26 and height 40 on a left arrow give min(26, 14) = 14.
        final float adjustedOffset = Math.max(minArrowOffset, edgeMargin);
        switch (arrowDirection) {
            case 2:
                return Math.min(adjustedOffset, viewHeight - edgeMargin);
            case 3:
                return Math.min(adjustedOffset, viewWidth - edgeMargin);
            case 1:
                return Math.min(adjustedOffset, viewHeight - edgeMargin);
            case 0:
                return Math.min(adjustedOffset, viewWidth - edgeMargin);
        }
        return 0;
    }

    /**
     * Neither invalidates nor requests layout, so the new direction and offset apply on the next
     * measure and draw.
     */
    public void setBubbleParams(int direction, float offset) {
        minArrowOffset = offset;
        arrowDirection = direction;
    }


    public final Matrix computeArrowMatrix(float width, float height) {
        // Any offset below edgeMargin, such as the 0.75 default, is raised to edgeMargin.
        final float arrowOffset = Math.max(minArrowOffset, edgeMargin);
        // arrow position; by default on the left edge
        float adjustedX = 0;
        float adjustedY = Math.min(arrowOffset, height - edgeMargin);

        final Matrix m = new Matrix();

        // Each case sets the tip position, a rotation about the tip, arrowSize padding on the
        // arrow's side so centered children avoid it, and a bubbleRect shortened by arrowSize on
        // that side. A direction outside 0 to 3 leaves bubbleRect unchanged.
        switch (arrowDirection) {
            case 2: // arrow on the right edge
                adjustedX = width;
                adjustedY = Math.min(arrowOffset, height - edgeMargin);
                m.postRotate(180);
                setPadding(0, 0, arrowSize, 0);
                setGravity(Gravity.CENTER);
                bubbleRect = new RectF(0, 0, viewWidth - arrowSize, viewHeight);
                break;
            case 3: // arrow on the bottom edge
                adjustedX = Math.min(arrowOffset, width - edgeMargin);
                adjustedY = height;
                m.postRotate(270);
                setPadding(0, 0, 0, arrowSize);
                setGravity(Gravity.CENTER);
                bubbleRect = new RectF(0, 0, viewWidth, viewHeight- arrowSize);
                break;
            case 1: // arrow on the left edge
                adjustedY = Math.min(arrowOffset, height - edgeMargin);
                setPadding(arrowSize, 0, 0, 0);
                setGravity(Gravity.CENTER);
                bubbleRect = new RectF(arrowSize, 0, viewWidth, viewHeight);
                break;
            case 0: // arrow on the top edge
                adjustedX = Math.min(arrowOffset, width - edgeMargin);
                m.postRotate(90);
                setPadding(0, arrowSize, 0, 0);
                setGravity(Gravity.CENTER);
                bubbleRect = new RectF(0, arrowSize, viewWidth, viewHeight);
                adjustedY = 0;
                break;
        }

        m.postTranslate(adjustedX, adjustedY);
        return m;
    }
}
