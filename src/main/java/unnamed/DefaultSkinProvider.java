/*
 * A skin loader strategy that supplies nothing. It reports type -1, returns empty strings for
 * resource entry names and for background skin loading, and returns null for every drawable, color
 * and color state list lookup.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import skin.support.SkinCompatManager;

/**
 * description ： 没有皮肤时的提供者
 * <p>
 */

public class DefaultSkinProvider implements SkinCompatManager.SkinLoaderStrategy {

    /**
     * -1 is the type this strategy registers under with the skin manager.
     */
    @Override public int getType() {
        return -1;
    }

    @Override public String getTargetResourceEntryName(Context context, String resName, int resId) {
        return "";
    }

    @Override public Drawable getDrawable(Context context, String resName, int resId) {
        return null;
    }

    @Override public ColorStateList getColor(Context context, String resName, int resId) {
        return null;
    }

    /**
     * Returns an empty string without loading anything, whatever resource name is passed.
     */
    @Override public String loadSkinInBackground(Context context, String resName) {
        return "";
    }

    @Override public ColorStateList getColorStateList(Context context, String resName, int resId) {
        return null;
    }
}
