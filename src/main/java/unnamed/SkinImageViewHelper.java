/*
 * Applies skin-aware image sources to an ImageView. loadAttributes reads the android:src and
 * srcCompat resource ids from the XML attributes and applies them at once. setSrcResId replaces
 * the source, and applySkin resolves the current ids to drawables through SkinResourceManager.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import skin.support.R;

public class SkinImageViewHelper extends SkinBackgroundBase {

    /**
     * A value of 0 means no id, and applySkin skips that source.
     */
    public       int       srcResId      = 0;
    public       int       srcCompatResId      = 0;
    public final ImageView view;

    public SkinImageViewHelper(ImageView view) {
        this.view = view;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = null;
        try {
            // The TypedArray is recycled in finally, so it is released even if reading an id
            // throws.
            a = view.getContext().obtainStyledAttributes(attrs, R.styleable.SkinCompatImageView, defStyleAttr, 0);
            srcResId = a.getResourceId(R.styleable.SkinCompatImageView_android_src, 0);
            srcCompatResId = a.getResourceId(R.styleable.SkinCompatImageView_srcCompat, 0);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        applySkin();
    }

    public void setSrcResId(int resId) {
        srcResId = resId;
        // The compat id is cleared because applySkin prefers it; if it stayed set, the new src id
        // would never be shown.
        srcCompatResId = 0;
        applySkin();
    }

    public void applySkin() {
        // normalizeCode is applied to each id before use, and its result is stored back into the
        // field.
        srcCompatResId = normalizeCode(srcCompatResId);
        // A non-zero srcCompat id wins, and srcResId is not used in that case.
        if (0 != srcCompatResId) {
            Drawable drawable = SkinResourceManager.getCompatDrawable(view.getContext(), srcCompatResId);
            // A null drawable leaves the image as it was instead of clearing it.
            if (null != drawable) {
                view.setImageDrawable(drawable);
            }
        } else {
            srcResId = normalizeCode(srcResId);
            if (0 == srcResId) {
                return;
            }

            Drawable drawable = SkinResourceManager.getCompatDrawable(view.getContext(), srcResId);
            if (null != drawable) {
                view.setImageDrawable(drawable);
            }
        }

    }

}
