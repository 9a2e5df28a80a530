/*
 * Static helpers that unwrap and rewrap a drawable in place. Each is-test guards its matching
 * get/set pair, because those methods cast without checking, so callers must test first.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.support.v4.graphics.drawable.WrappedDrawable;
import android.support.v7.graphics.drawable.DrawableWrapper;

/**
 * Reaches the drawable inside a support-library wrapper or an InsetDrawable, so SkinProgressBarHelper
 * can rebuild it and put the new one back.
 */
public final class DrawableWrapperUtils {

    public static boolean isWrapperDrawable(Drawable drawable) {
        return drawable instanceof WrappedDrawable || drawable instanceof DrawableWrapper;
    }

    /**
     * WrappedDrawable is tested first and anything else is cast to DrawableWrapper, so a drawable
     * of neither kind throws ClassCastException; call isWrapperDrawable first.
     */
    public static Drawable getWrappedDrawable(Drawable drawable) {
        return drawable instanceof WrappedDrawable ? ((WrappedDrawable) drawable).getWrappedDrawable()
                : ((DrawableWrapper) drawable).getWrappedDrawable();
    }

    /**
     * Uses the same two-way dispatch as getWrappedDrawable and swaps only the inner drawable, so
     * the outer object stays the one already attached.
     */
    public static void setWrappedDrawable(Drawable drawable, Drawable wrapped) {
        if (drawable instanceof WrappedDrawable) {
            ((WrappedDrawable) drawable).setWrappedDrawable(wrapped);
        } else {
            ((DrawableWrapper) drawable).setWrappedDrawable(wrapped);
        }
    }

    public static boolean isInsetDrawable(Drawable drawable) {
        return drawable instanceof InsetDrawable;
    }

    /**
     * Casts without a check, so it is valid only after isInsetDrawable has returned true; the same
     * holds for setInsetDrawable.
     */
    public static Drawable getInsetDrawable(Drawable drawable) {
        return ((InsetDrawable) drawable).getDrawable();
    }

    public static void setInsetDrawable(Drawable drawable, Drawable inner) {
        ((InsetDrawable) drawable).setDrawable(inner);
    }
}
