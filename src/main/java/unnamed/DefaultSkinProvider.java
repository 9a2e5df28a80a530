package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * description ： 没有皮肤时的提供者
 * <p>
 */

public class DefaultSkinProvider implements CFa.c{

    /**
     * Used when no skin is applied. The type is -1, and every lookup returns an empty string or
     * null, so callers must handle both.
     */
    @Override public int getType() {
        return -1;
    }

    @Override public String b(Context context, String resName, int resId) {
        return "";
    }

    @Override public Drawable a(Context context, String resName, int resId) {
        return null;
    }

    @Override public ColorStateList c(Context context, String resName, int resId) {
        return null;
    }

    @Override public String a(Context context, String resName) {
        return "";
    }

    @Override public ColorStateList d(Context context, String resName, int resId) {
        return null;
    }
}
