/*
 * Replaces a text range with a drawable sized from the paint's font metrics. scaledWidth supplies
 * both the width reported to layout and the width drawn, and draw fills the band from ascent to
 * descent above the baseline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.style.ReplacementSpan;

/**
 * Draws a small picture (a label icon) in place of text, scaled to the text height and centred on
 * the line.
 */
public class DrawableSpan extends ReplacementSpan {
    public final Drawable drawable;

    public DrawableSpan(Context context, @DrawableRes int resId) {
        this.drawable = context.getResources().getDrawable(resId);
    }

    /**
     * Keeps the drawable's aspect ratio at the text height. For example, a 40×20 icon with ascent
     * -24 and descent 6 gets height 30 and width 40*30/20 = 60, with integer division. A missing
     * intrinsic size (-1) is clamped to 1, so the division never hits zero; a drawable with
     * neither size comes out square.
     */
    private int scaledWidth(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int height = fm.descent - fm.ascent;
        int intrinsicHeight = Math.max(1, drawable.getIntrinsicHeight());
        return Math.max(1, drawable.getIntrinsicWidth()) * height / intrinsicHeight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The given FontMetricsInt is not modified, so the span leaves the line height as the text
        // sets it.
        return scaledWidth(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int height = fm.descent - fm.ascent;
        // ascent is negative, so adding it to the baseline y moves up to the top of the text; for
        // example, y 100 and ascent -24 give a top of 76.
        int iconTop = y + fm.ascent;
        drawable.setBounds(0, 0, scaledWidth(paint), height);
        // save and restore undo the translate, so later drawing on the same canvas keeps its
        // origin.
        canvas.save();
        canvas.translate(x, iconTop);
        drawable.draw(canvas);
        canvas.restore();
    }
}
