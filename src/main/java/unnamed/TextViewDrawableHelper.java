/*
 * Resolves a TextView's compound drawables through the skin resource manager, adding start and end
 * drawables on top of the left, top, right and bottom ids kept by the parent helper. Start and end
 * ids come from layout attributes or are set directly; applyDrawables then normalizes the ids,
 * loads each nonzero one and pushes the four resulting drawables onto the view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.R;

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class TextViewDrawableHelper extends TextViewHelper {
    public int startDrawableId = 0;
    public int endDrawableId = 0;


    public TextViewDrawableHelper(TextView view) {
        super(view);
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Only start and end are read here; the array is recycled before super.loadFromAttributes
        // runs.
        TypedArray array = textView.getContext().obtainStyledAttributes(attrs, R.styleable.SkinCompatTextHelper, defStyleAttr, 0);
        if (array.hasValue(R.styleable.SkinCompatTextHelper_android_drawableStart)) {
            startDrawableId = array.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableStart, 0);
            startDrawableId = ResultCodeNormalizer.normalizeCode(startDrawableId);
        }
        if (array.hasValue(R.styleable.SkinCompatTextHelper_android_drawableEnd)) {
            endDrawableId = array.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableEnd, 0);
            endDrawableId = ResultCodeNormalizer.normalizeCode(endDrawableId);
        }
        array.recycle();
        super.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setDrawableIds(@DrawableRes int start, @DrawableRes int top, @DrawableRes int end, @DrawableRes int bottom) {
        // Left and right ids keep their old values; a nonzero start or end still takes their place
        // when drawn.
        startDrawableId = start;
        topDrawableId = top;
        endDrawableId = end;
        bottomDrawableId = bottom;
        applyDrawables();
    }

    @Override
    public void applyDrawables() {
        // Each side id is normalized and stored back before use, so the fields hold normalized
        // values afterwards.
        leftDrawableId = ResultCodeNormalizer.normalizeCode(leftDrawableId);
        Drawable leftDrawable = leftDrawableId != 0 ? SkinResourceManager.getCompatDrawable(textView.getContext(), leftDrawableId) : null;
        topDrawableId = ResultCodeNormalizer.normalizeCode(topDrawableId);
        Drawable topDrawable = topDrawableId != 0 ? SkinResourceManager.getCompatDrawable(textView.getContext(), topDrawableId) : null;
        rightDrawableId = ResultCodeNormalizer.normalizeCode(rightDrawableId);
        Drawable rightDrawable = rightDrawableId != 0 ? SkinResourceManager.getCompatDrawable(textView.getContext(), rightDrawableId) : null;
        bottomDrawableId = ResultCodeNormalizer.normalizeCode(bottomDrawableId);
        Drawable bottomDrawable = bottomDrawableId != 0 ? SkinResourceManager.getCompatDrawable(textView.getContext(), bottomDrawableId) : null;
        // A start drawable that resolves non-null replaces left, and end replaces right, so start
        // always lands on the physical left and end on the right whatever the layout direction.
        Drawable startDrawable = startDrawableId != 0 ? SkinResourceManager.getCompatDrawable(textView.getContext(), startDrawableId) : null;
        if (startDrawable != null) {
            leftDrawable = startDrawable;
        }
        Drawable endDrawable = endDrawableId != 0 ? SkinResourceManager.getCompatDrawable(textView.getContext(), endDrawableId) : null;
        if (endDrawable != null) {
            rightDrawable = endDrawable;
        }
        // With every id zero the view's existing compound drawables are left alone instead of
        // being cleared.
        if (leftDrawableId != 0 || topDrawableId != 0 || rightDrawableId != 0 || bottomDrawableId != 0 || startDrawableId != 0 || endDrawableId != 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        }
    }
}
