/*
 * Applies a skinnable button drawable and button tint to one CompoundButton. loadAttributes reads
 * both resource ids from the XML attributes and then calls applyResources. applyResources passes
 * each stored id through normalizeCode and resolves it through SkinResourceManager. setButtonResId
 * and further applyResources calls re-resolve the stored ids later.
 */
package unnamed;

import android.content.res.TypedArray;
import android.support.v4.widget.CompoundButtonCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import skin.support.R;

public class CompoundButtonHelper extends ResultCodeNormalizer{

    public final CompoundButton compoundButton;
    /**
     * Zero means no button drawable was given, and applyResources skips the drawable step while
     * the id stays 0.
     */
    public int buttonResId = 0;
    /**
     * Zero means no tint, and the tint step is skipped in the same way.
     */
    public int buttonTintResId = 0;

    public CompoundButtonHelper(CompoundButton compoundButton){
        this.compoundButton = compoundButton;
    }

    public void loadAttributes(AttributeSet attrs , int defStyleAttr){
        TypedArray a = compoundButton.getContext().obtainStyledAttributes(attrs,
                R.styleable.CompoundButton,
                defStyleAttr,0
                );
        // recycle sits in finally, so the TypedArray is returned even if reading an attribute
        // throws.
        try {
            if (a.hasValue(R.styleable.CompoundButton_android_button)) {
                this.buttonResId = a.getResourceId(R.styleable.CompoundButton_android_button,0);
            }

            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                this.buttonTintResId = a.getResourceId(R.styleable.CompoundButton_buttonTint,0);
            }
        } finally {
            a.recycle();
        }
        applyResources();
    }

    public void setButtonResId(int buttonResId){
        this.buttonResId = buttonResId;
        applyResources();
    }

    public void applyResources(){

        // The stored id is replaced by its normalized value, so the next applyResources starts
        // from that value rather than the raw attribute.
        this.buttonResId = normalizeCode(buttonResId);
        if (buttonResId != 0) {
            compoundButton.setButtonDrawable(
                    SkinResourceManager.getCompatDrawable(compoundButton.getContext(), buttonResId)
            );
        }

        this.buttonTintResId = normalizeCode(buttonTintResId);
        if (buttonTintResId != 0) {
            CompoundButtonCompat.setButtonTintList(this.compoundButton, 
                    SkinResourceManager.getColorStateList2(compoundButton.getContext(), buttonTintResId));
        }

    }
}
