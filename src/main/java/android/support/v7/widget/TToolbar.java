/*
 * Skin-aware toolbar whose one- and two-argument constructors chain to the three-argument one with
 * null attributes and a 0 default style attribute, so every instance is built through
 * SkinCompatToolbar's constructor.
 */
package android.support.v7.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatToolbar;

import unnamed.SkinSupportable;

public class TToolbar extends SkinCompatToolbar implements SkinSupportable {

    public TToolbar(Context context) {
        this(context,null);
    }

    public TToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
