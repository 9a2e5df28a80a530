/*
 * A single shared resolver lets callers load colors, color lists, drawables, XML and raw values
 * from a skin instead of the app's own resources. applySkin stores the skin's Resources, package
 * name, suffix and loader strategy. It falls back to the app's own resources when any of the first
 * three is missing. Both paths clear the UserThemeManager and VectorResources caches. The color
 * and drawable getters try user theme overrides, then the strategy, then the skin package by name,
 * then the caller's resources. XML and value lookups only try the skin package, then the caller's
 * resources. Static wrappers go through the lazily created singleton.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.AnyRes;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.TypedValue;

public class SkinResourceManager {

    /**
     * The field is volatile so that the double-checked locking in getInstance never gives another
     * thread a partly built instance.
     */
    public volatile static SkinResourceManager instance;

    public Resources resources;

    public String packageName = "";

    public String skinSuffix = "";

    public SkinManager.LoaderStrategy skinProvider;

    /**
     * While true, no separate skin package is active and every lookup by name is skipped.
     */
    public boolean useDefaultSkin = true;

    public static SkinResourceManager getInstance() {
        if (instance == null) {
            synchronized (SkinResourceManager.class) {
                if (instance == null) {
                    instance = new SkinResourceManager();
                }
            }
        }
        return instance;
    }

    public void applySkin(Resources resources, String packageName, String suffix, SkinManager.LoaderStrategy provider) {
        // All three values must be present. For example, a null Resources or an empty suffix falls
        // back to the default skin, still using the given provider.
        if (resources != null
                && !TextUtils.isEmpty(packageName)
                && !TextUtils.isEmpty(suffix)){
            this.resources = resources;
            this.packageName = packageName;
            this.skinSuffix = suffix;
            this.skinProvider = provider;
            this.useDefaultSkin = false;
            // The caches are cleared so values cached under the previous skin are not returned.
            UserThemeManager.getInstance().clearCaches();
            VectorResources.getInstance().clearCaches();
        }else{
            applySkin(provider);
        }
    }

    public void applySkin(SkinManager.LoaderStrategy provider) {
        // Needs SkinManager's context to be set before any default skin is applied.
        resources = SkinManager.getInstance().getContext().getResources();
        packageName = "";
        skinSuffix = "";
        skinProvider = provider;
        useDefaultSkin = true;
        UserThemeManager.getInstance().clearCaches();
        VectorResources.getInstance().clearCaches();
    }

    public void resetSkin() {
        // Applies the strategy stored under key -1 as the default skin. If that lookup yields
        // null, the default skin runs with no strategy.
        Object t = SkinManager.getInstance().getStrategies().get(-1);
        applySkin((SkinManager.LoaderStrategy) t);
    }

    /**
     * Each source returns only the default color of its list, so any state-based colors are
     * dropped here.
     */
    public final int getColorInternal(Context context, int id) {
        if (!UserThemeManager.getInstance().isColorEmpty()) {
            ColorStateList colorList = UserThemeManager.getInstance().getColorStateList(id);
            if (colorList != null) return colorList.getDefaultColor();
        }
        if (skinProvider != null) {
            ColorStateList colorList = skinProvider.getColor(context ,skinSuffix, id);
            if (colorList != null) return colorList.getDefaultColor();
        }
        if (!useDefaultSkin) {
            int resId = getResourceId(context, id);
            // A resId of 0 means the name was not found in the skin package, so the lookup falls
            // through to the caller's resources.
            if (resId != 0) return resources.getColor(resId);
        }
        return context.getResources().getColor(id);
    }

    public final ColorStateList getColorStateListInternal(Context context, int id) {
        if (!UserThemeManager.getInstance().isColorEmpty()) {
            ColorStateList colorList = UserThemeManager.getInstance().getColorStateList(id);
            if (colorList != null) return colorList;
        }
        if (skinProvider != null) {
            ColorStateList csl = skinProvider.getColorStateList(context, skinSuffix, id);
            if (csl != null) {
                return csl;
            }
        }
        if (!useDefaultSkin) {
            int resId = getResourceId(context, id);
            if (resId != 0) {
                return resources.getColorStateList(resId);
            }
        }
        //如果没有设置皮肤，返回原始颜色
        return context.getResources().getColorStateList(id);
    }

    /**
     * A color override for the id is checked first and wrapped in a ColorDrawable. It wins over a
     * drawable override for the same id.
     */
    public final Drawable getDrawableInternal(Context context, int id) {
        if (!UserThemeManager.getInstance().isColorEmpty()) {
            ColorStateList colorList = UserThemeManager.getInstance().getColorStateList(id);
            if (colorList != null) return new ColorDrawable(colorList.getDefaultColor());
        }
        if (!UserThemeManager.getInstance().isDrawableEmpty()) {
            Drawable drawable = UserThemeManager.getInstance().getDrawable(id);
            if (drawable != null) return drawable;
        }
        if (skinProvider != null) {
            Drawable drawable = skinProvider.getDrawable(context, skinSuffix, id);
            if (drawable != null) {
                return drawable;
            }
        }
        if (!useDefaultSkin) {
            int resId = getResourceId(context, id);
            if (resId != 0) {
                return resources.getDrawable(resId);
            }
        }
        return context.getResources().getDrawable(id);
    }

    public final Drawable getCompatDrawableInternal(Context context, int id) {
        // With compat vectors enabled and a skin active, VectorResources is tried first. If it
        // throws, the error is printed and the theme and strategy are tried next, ending at
        // AppCompatResources. This path never does the skin-package name lookup.
        if (AppCompatDelegate.isCompatVectorFromResourcesEnabled()) {
            if (!useDefaultSkin) {
                try {
                    return VectorResources.getInstance().getDrawable(context, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!UserThemeManager.getInstance().isColorEmpty()) {
                ColorStateList colorList = UserThemeManager.getInstance().getColorStateList(id);
                if (colorList != null) return new ColorDrawable(colorList.getDefaultColor());
            }
            if (!UserThemeManager.getInstance().isDrawableEmpty()) {
                Drawable drawable = UserThemeManager.getInstance().getDrawable(id);
                if (drawable != null) return drawable;
            }
            if (skinProvider != null) {
                Drawable drawable = skinProvider.getDrawable(context, skinSuffix, id);
                if (drawable != null) {
                    return drawable;
                }
            }
            return AppCompatResources.getDrawable(context, id);
        }
        return getDrawableInternal(context, id);
    }

    /**
     * XML and value lookups skip the user theme and the strategy; they use only the skin package,
     * then the caller's resources.
     */
    public final XmlResourceParser getXmlInternal(Context context, int id) {
        if (!useDefaultSkin) {
            int resId = getResourceId(context, id);
            if (resId != 0) {
                return resources.getXml(resId);
            }
        }
        return context.getResources().getXml(id);
    }

    public final void getValueInternal(Context context, @AnyRes int id, TypedValue typedValue, boolean b) {
        if (!useDefaultSkin) {
            int resId = getResourceId(context, id);
            if (resId != 0) {
                resources.getValue(resId, typedValue, b);
                return;
            }
        }
        context.getResources().getValue(id, typedValue, b);
    }

    /**
     * The target name from the strategy is used if it is non-empty, otherwise the original entry
     * name. The type is always taken from the original id. Example: color "title_bg" with no
     * target name looks up "title_bg" of type "color" in packageName. A failed lookup or any
     * exception yields 0, which callers treat as not found.
     */
    public final int getResourceId(Context context, int id) {
        String resName = null;
        try {
            if (skinProvider != null) resName = skinProvider.getTargetName(context, skinSuffix, id);

            resName = TextUtils.isEmpty(resName) ? context.getResources().getResourceEntryName(id) : resName;//默认使用原始的名称
            String type = context.getResources().getResourceTypeName(id);

            int resId = resources.getIdentifier(resName, type, packageName);
            return resId;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * These static wrappers only forward to the singleton's internal getters.
     */
    public static int getColor2(Context context, int id) {
        return getInstance().getColorInternal(context, id);
    }

    @Deprecated
    public int getColor2(int id) {
        // Ignores this instance and uses the singleton with SkinManager's stored context.
        return getInstance().getColorInternal(SkinManager.getInstance().getContext(), id);
    }

    public static ColorStateList getColorStateList2(Context context, int id) {
        return getInstance().getColorStateListInternal(context, id);
    }

    public static Drawable getDrawable2(Context context, int id) {
        return getInstance().getDrawableInternal(context, id);
    }

    public static Drawable getCompatDrawable(Context context, int id) {
        return getInstance().getCompatDrawableInternal(context, id);
    }

    public static XmlResourceParser getXml2(Context context, int id) {
        return getInstance().getXmlInternal(context, id);
    }

    public static void getValue2(Context context, @AnyRes int id, TypedValue typedValue, boolean b) {
        getInstance().getValueInternal(context, id, typedValue, b);
    }
}
