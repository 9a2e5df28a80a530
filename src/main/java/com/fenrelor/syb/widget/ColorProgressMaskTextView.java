/*
 * Recolors the left part of its text with the mask paint's color, in proportion to a 0–100
 * progress.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.IntRange;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view that paints the text over a width proportional to the progress with the mask color.
 */
public class ColorProgressMaskTextView extends AppCompatTextView{
    //0-100
    public int progress                     = 0;
    public Paint maskPaint = new Paint();
    public RectF progressRect=new RectF();
    public final PorterDuffXfermode xferMode     = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public ColorProgressMaskTextView(Context context) {
        this(context,null);
    }

    public ColorProgressMaskTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorProgressMaskTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(xferMode);
        maskPaint.setColor(Color.WHITE);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn into an offscreen layer so the SRC_IN rectangle colors only glyph
        // pixels: glyphs inside the progress width take the mask color, and the rest keep the text
        // color. Integer math: width 250 at progress 33 gives 82 px.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        progressRect.set(0,0,getWidth()*progress/100,getHeight());
        canvas.drawRect(progressRect, maskPaint);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Does not invalidate, so the new color shows on the next draw.
     */
    public void setPatinColor(int color){
        maskPaint.setColor(color);
    }

    /**
     * The range is only an annotation; values are stored unclamped.
     */
    public void setProgress(@IntRange(from=0,to = 100)int percent){
        progress=percent;
        invalidate();
    }

}
