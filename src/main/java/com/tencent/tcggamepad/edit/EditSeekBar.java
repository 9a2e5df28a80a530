/*
 * Draws a bottom-docked panel with a label, a horizontal track and a draggable knob bitmap, and
 * turns horizontal finger drags into a progress value between 0 and 1. commonInit sets all
 * geometry once, in the units passed to EditUtil.absoluteValue. onDraw paints the label and then
 * the track, placing the knob from mProgressValue. onTouchEvent claims a gesture only when it
 * starts near the knob as last drawn. Later moves that change the value by more than 0.01 go
 * through setProgress and are reported to the IProgressListener.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.tcggamepad.utils.EditUtil;

public class EditSeekBar extends View {
    public float mProgressLeft;
    public float mProgressWidth;
    public RectF mProgressRect;
    /**
     * Outline of the track, inset by half the border stroke so the whole stroke stays inside the
     * track bounds.
     */
    public RectF mProgressBoundRect;
    public float mProgressHeight;
    public Paint mProgressPaint;
    public Paint mProgressBgPaint;
    public Paint mTextPaint;
    public static final String mTips = "调整大小";
    public int mTextCenterX;
    public int mTextCenterY;

    public Bitmap mCircleBitmap;// 小球
    public int mCircleWidth;
    /**
     * Top and bottom stay at absoluteValue(80) and absoluteValue(132); left and right are
     * rewritten on each draw to center the knob on the progress point, and the touch test reads
     * them as last drawn.
     */
    public Rect mCircleRect;
    public int mCircleTouchInset;

    /**
     * Filled fraction of the track; touch input keeps it within 0..1, while setProgress stores
     * whatever it is given.
     */
    public float mProgressValue;

    public EditSeekBar(Context context) {
        this(context, null);
    }

    public EditSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Full-width strip 210 units tall, pinned to the bottom-left of a RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
																			 EditUtil.absoluteValue(210) );
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        setClickable(true);
        setLayoutParams(params);

        // Alpha is 255 * 0.3 = 76.5, truncated to 76.
        setBackgroundColor(Color.argb((int)(255 * 0.3f), 0, 0, 0));
        
        commonInit();
    }

    private void commonInit() {
        float progressBgStrokeWidth = EditUtil.absoluteValue(2);

        mProgressHeight = EditUtil.absoluteValue(16);

        mProgressValue = 0.5f;

        mProgressPaint = new Paint();
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(EditUtil.absoluteValue(16));

        mProgressBgPaint = new Paint();
        mProgressBgPaint.setARGB((int)(255 * 0.8f), 255, 255, 255);
        mProgressBgPaint.setStrokeWidth(progressBgStrokeWidth);
        mProgressBgPaint.setStyle(Paint.Style.STROKE);

        mProgressLeft = EditUtil.absoluteValue(272);
        mProgressWidth = EditUtil.absoluteValue(1471);
        mProgressRect = new RectF(mProgressLeft, EditUtil.absoluteValue(100),
								  EditUtil.absoluteValue(1743), EditUtil.absoluteValue(116));
        // Both rectangles start from the 272..1743 by 100..116 track; 272 + 1471 = 1743, so
        // mProgressWidth spans the whole outer track.
        mProgressBoundRect = new RectF(mProgressRect.left+progressBgStrokeWidth/2,
									   mProgressRect.top+progressBgStrokeWidth/2,
									   mProgressRect.right-progressBgStrokeWidth/2,
									   mProgressRect.bottom-progressBgStrokeWidth/2);
        // Insets by half the line height, 8 per side, giving 280..1735 with top and bottom both at
        // 108 in unscaled units. The result is a zero-height center line whose round caps, 8 long
        // at each end, reach back to the outer edges 272 and 1743.
        mProgressRect = new RectF(mProgressRect.left+mProgressHeight/2,
								  mProgressRect.top+mProgressHeight/2,
								  mProgressRect.right-mProgressHeight/2,
								  mProgressRect.bottom-mProgressHeight/2);
        
        mCircleBitmap = EditUtil.getBitmap(this, "tcg_edit_process_btn");
        mCircleWidth = EditUtil.absoluteValue(40);
        mCircleRect = new Rect(0, EditUtil.absoluteValue(80),
							   mCircleWidth, EditUtil.absoluteValue(132));
        // Widens the knob's hit area by this many pixels on each side; unlike the other sizes it
        // is not passed through absoluteValue.
        mCircleTouchInset = 20;

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(EditUtil.absoluteValue(36));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#FFE2E2E2"));

        Rect textBound = new Rect();
        mTextPaint.getTextBounds(mTips, 0, mTips.length(), textBound);
        mTextCenterX = EditUtil.absoluteValue(137);
        // The text is center-aligned on x, and moving the baseline down by half the measured text
        // height centers it vertically around y = 101.
        mTextCenterY = EditUtil.absoluteValue(101) + textBound.height()/2;
    }

    private void drawMyText(Canvas canvas) {
        canvas.drawText(mTips, 0, mTips.length(), mTextCenterX, mTextCenterY, mTextPaint);
    }

    private void drawProgress(Canvas canvas) {
        mProgressPaint.setARGB((int)(255 * 0.8f), 0, 0, 0);
        canvas.drawLine(mProgressRect.left, mProgressRect.top, mProgressRect.right, mProgressRect.top, mProgressPaint);
        canvas.drawRoundRect(mProgressBoundRect, mProgressHeight/2, mProgressHeight/2, mProgressBgPaint);

        // Example in unscaled units: value 0.5 on 280..1735 gives 280 + (int)(0.5 * 1455) = 1007.
        int progressX = (int)mProgressRect.left + (int)(mProgressValue * (mProgressRect.right - mProgressRect.left));

        mProgressPaint.setARGB((int)(255 * 0.8f), 255, 255, 255);            
        mProgressPaint.setColor(Color.WHITE);
        canvas.drawLine(mProgressRect.left, mProgressRect.top, progressX, mProgressRect.top, mProgressPaint);

        if (mCircleBitmap != null) {
            int circleWidth = mCircleWidth;
            mCircleRect.left = (int) (progressX - circleWidth/2.0);
            mCircleRect.right = mCircleRect.left + circleWidth;
            canvas.drawBitmap(mCircleBitmap, null, mCircleRect, null);
        }
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMyText(canvas);
        drawProgress(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // Only a down inside the knob rectangle, widened by mCircleTouchInset, claims the
            // gesture.
            if ( event.getX() >= mCircleRect.left-mCircleTouchInset && event.getX() <= mCircleRect.right+mCircleTouchInset
                 && event.getY() >= mCircleRect.top-mCircleTouchInset && event.getY() <= mCircleRect.bottom+mCircleTouchInset) {
                return true;
            }
            // Returning false for a down stops the rest of that gesture from reaching this view,
            // so drags that start away from the knob are ignored.
            return false;
        case MotionEvent.ACTION_MOVE:
            // Maps x against the outer track's left edge and mProgressWidth; x = 272 + 1471 / 2
            // gives 0.5.
            float value = (event.getX()-mProgressLeft) / mProgressWidth;
            // Values below 1e-5 snap to 0 and values above 1.00001 snap to 1; values between 1 and
            // 1.00001 pass through unchanged.
            if (value<1e-5) {
                value = 0;
            }
            if (value>1.00001) {
                value = 1.0f;
            }
            // Changes of 0.01 or less are dropped, so a move from 0.5 to 0.505 neither redraws nor
            // notifies.
            if (Math.abs(value - mProgressValue) > 0.01f) {
                setProgress(value);
                if (mProgressListener != null) {
                    mProgressListener.onProgressChange(value);
                }
            }
        }
        return true;
    }

    /**
     * Only stores the value and redraws; the listener is called only from touch moves.
     */
    public void setProgress(float value) {
        mProgressValue = value;
        invalidate();
    }

    public void setProgressListener(IProgressListener listener) {
        mProgressListener = listener;
    }

    public IProgressListener mProgressListener;

    public interface IProgressListener {
        void onProgressChange(float progress);
    }
}
