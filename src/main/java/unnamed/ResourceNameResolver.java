/*
 * Skin loader strategy of type 1 that resolves resources by name. A skinned entry name is the
 * original entry name plus "_" and the skin suffix. Drawable and color lookups return null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class ResourceNameResolver implements SkinManager.LoaderStrategy {

    @Override
    public String loadSkin(Context context, String str) {
        // Applies the skin with this object as the strategy and returns the suffix unchanged.
        SkinResourceManager.getInstance().applySkin(context.getResources(), context.getPackageName(), str, this);
        return str;
    }

    @Override
    public Drawable getDrawable(Context context, String str, int resId) {
        return null;
    }

    @Override
    public String getTargetEntryName(Context context, String str, int resId) {
        // For an entry "bg_main" and the suffix "night", the result is "bg_main_night".
        String resourceEntryName = context.getResources().getResourceEntryName(resId);
        return resourceEntryName + "_" + str;
    }

    @Override
    public ColorStateList getColor(Context context, String str, int resId) {
        return null;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String str, int resId) {
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }
}
