/*
 * Skin helper for a SeekBar that adds the thumb drawable to what the progress-bar helper already
 * handles. applyAttributes reads the thumb resource id from the view's attributes and then calls
 * applyDrawables. applyDrawables normalizes that id and, if it is non-zero, loads the thumb
 * through SkinCompatResources.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import skin.support.R;
import skin.support.content.res.SkinCompatResources;

public class SeekBarSkinHelper extends SkinProgressBarHelper {

    public final SeekBar seekBar;
    public int thumbResId = 0;

    public SeekBarSkinHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        super.applyAttributes(attrs, defStyleAttr);
        TypedArray a = seekBar.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        // 0 means no thumb attribute was given; applyDrawables then leaves the SeekBar's own thumb
        // in place.
        thumbResId = a.getResourceId(R.styleable.AppCompatSeekBar_android_thumb, 0);
        // A TypedArray must be recycled once it has been read; it is done before applyDrawables,
        // which does not use it.
        a.recycle();
        applyDrawables();
    }

    @Override
    public void applyDrawables() {
        super.applyDrawables();
        thumbResId = ResultCodeNormalizer.normalizeCode(thumbResId);
        if (thumbResId != 0) {
            seekBar.setThumb(SkinCompatResources.getDrawableCompat(seekBar.getContext(), thumbResId));
        }
    }
}
