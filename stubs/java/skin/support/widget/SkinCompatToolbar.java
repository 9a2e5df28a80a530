// Stand-in for skin-support's SkinCompatToolbar (library not served): a plain support Toolbar whose
// applySkin() re-reads the background, the part of the skin this app's toolbars use.
package skin.support.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

public class SkinCompatToolbar extends Toolbar {

    public SkinCompatToolbar(Context context) {
        this(context, null);
    }

    public SkinCompatToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public SkinCompatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Re-applies the current background so a changed skin resource takes effect.
     */
    public void applySkin() {
        Drawable background = getBackground();
        if (background != null) {
            background.invalidateSelf();
        }
        invalidate();
    }
}
