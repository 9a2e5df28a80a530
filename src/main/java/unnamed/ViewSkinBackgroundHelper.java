/*
 * Keeps a view's background resource ID so the skin library can resolve and apply it. The ID comes
 * from the view's attributes or is set directly. Each time, the drawable is fetched through the
 * skin resources and applied while the view's padding is kept.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import skin.support.R;

public class ViewSkinBackgroundHelper extends ResultCodeNormalizer {
    public final View view;
    public int backgroundResId = 0;

    public ViewSkinBackgroundHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Only the android:background attribute is read. If it is absent, the previous ID is kept.
        TypedArray array = this.view.getContext().obtainStyledAttributes(attrs,
                R.styleable.SkinBackgroundHelper, defStyleAttr, 0);
        try {
            if (array.hasValue(R.styleable.SkinBackgroundHelper_android_background)) {
                this.backgroundResId = array.getResourceId(R.styleable.SkinBackgroundHelper_android_background, 0);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws.
            array.recycle();
        }

        // Applied right away, so the skinned background replaces the one the view was inflated
        // with.
        this.applyBackground();
    }

    /**
     * Stores the new ID and applies it at once.
     */
    public void setBackgroundResId(int resId) {
        this.backgroundResId = resId;
        this.applyBackground();
    }

    public void applyBackground() {
        // After normalization, 0 means there is nothing to apply, and the view keeps its current
        // background.
        this.backgroundResId = ResultCodeNormalizer.normalizeCode(this.backgroundResId);
        if (this.backgroundResId == 0) {
            return;
        }
        Drawable bg = skin.support.content.res.SkinCompatResources.getDrawableCompat(this.view.getContext(), this.backgroundResId);
        // A null drawable leaves the current background unchanged.
        if (bg != null) {
            // Setting a background drawable resets the padding, so keep the current one
            int paddingLeft = this.view.getPaddingLeft();
            int paddingTop = this.view.getPaddingTop();
            int paddingRight = this.view.getPaddingRight();
            int paddingBottom = this.view.getPaddingBottom();
            ViewCompat.setBackground(this.view, bg);
            this.view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }
}
