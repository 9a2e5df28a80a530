/*
 * Reads colors and resource ids from the current theme. The id getters read the first attribute of
 * a styled-attribute lookup and return 0 when it is unset. resolveColor and resolveColorStateList
 * pass the referenced resource to SkinResourceManager. resolveThemeColor builds a disabled-state
 * color from them, falling back to the color scaled by the theme's disabledAlpha. The state arrays
 * and attribute arrays are all built once in the static initializer.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.appcompat.R;
import android.util.TypedValue;

public class ThemeColorUtils {
  /**
   * Holds one reusable TypedValue per thread, handed out by obtainTypedValue.
   */
  public static final ThreadLocal<TypedValue> typedValueCache;
  /**
   * The negative state id means "not enabled" and is used to pick the disabled color from a state
   * list.
   */
  public static final int[] stateNotEnabled;
  public static final int[] stateEnabled;
  public static final int[] stateWindowFocused;
  public static final int[] stateFocused;
  public static final int[] stateActivated;
  public static final int[] stateAccelerated;
  public static final int[] stateHovered;
  public static final int[] stateDragCanAccept;
  public static final int[] stateDragHovered;
  public static final int[] statePressed;
  public static final int[] stateChecked;
  public static final int[] stateSelected;
  public static final int[] stateNotPressedNotFocused;
  public static final int[] emptyState;
  /**
   * Shared one-slot array: each resolve call overwrites slot 0 with its attribute before the
   * lookup.
   */
  public static final int[] singleAttrBuffer;
  public static final int[] colorPrimaryAttr;
  public static final int[] colorPrimaryDarkAttr;
  public static final int[] colorAccentAttr;

  public ThemeColorUtils() {
  }

  public static int getColorPrimaryDark(Context context) {
    return getResourceIdForAttrs(context, colorPrimaryDarkAttr);
  }

  public static int getColorPrimary(Context context) {
    return getResourceIdForAttrs(context, colorPrimaryAttr);
  }

  @RequiresApi(
      api = 21
  )
  public static int getStatusBarColor(Context context) {
    int[] statusBarColorAttr = new int[]{android.R.attr.statusBarColor};
    return getResourceIdForAttrs(context, statusBarColorAttr);
  }

  public static int getTextColorPrimary(Context context) {
    int[] textColorPrimaryAttr = new int[]{android.R.attr.textColorPrimary};
    return getResourceIdForAttrs(context, textColorPrimaryAttr);
  }

  public static int getWindowBackgroundColor(Context context) {
    int[] windowBackgroundAttr = new int[]{android.R.attr.windowBackground};
    return getResourceIdForAttrs(context, windowBackgroundAttr);
  }

  /**
   * Returns the resource id referenced by the first attribute, not a color value; 0 means the
   * theme does not set it.
   */
  public static int getResourceIdForAttrs(Context context, int[] colorAttrs) {
    TypedArray a = context.obtainStyledAttributes(colorAttrs);
    int colorPrimary = a.getResourceId(0, 0);
    a.recycle();
    return colorPrimary;
  }

  public static int resolveColor(Context context, int attr) {
    singleAttrBuffer[0] = attr;
    // Passing null as the attribute set makes the value come from the theme alone.
    TypedArray a = context.obtainStyledAttributes(null, singleAttrBuffer);

    int result;
    try {
      int theme = a.getResourceId(0, 0);
      // A non-zero id is resolved through SkinResourceManager, and the finally block still
      // recycles the array before that return completes.
      if (theme != 0) {
        return SkinResourceManager.getColor(context, theme);
      }

      // When nothing is referenced the result is 0, which as a color is fully transparent black.
      result = 0;
    } finally {
      a.recycle();
    }

    return result;
  }

  public static ColorStateList resolveColorStateList(Context context, int attr) {
    singleAttrBuffer[0] = attr;
    TypedArray a = context.obtainStyledAttributes(null, singleAttrBuffer);

    ColorStateList result;
    try {
      int theme = a.getResourceId(0, 0);
      if (theme != 0) {

        return SkinResourceManager.getColorStateList(context, theme);
      }

      result = null;
    } finally {
      a.recycle();
    }

    return result;
  }

  public static int resolveThemeColor(Context context, int attr) {
    ColorStateList colorList;
    // A stateful list supplies the disabled color directly, falling back to its default color when
    // no state matches.
    if ((colorList = resolveColorStateList(context, attr)) != null && colorList.isStateful()) {
      return colorList.getColorForState(stateNotEnabled, colorList.getDefaultColor());
    } else {
      TypedValue tv = obtainTypedValue();
      // Otherwise the theme's disabledAlpha scales the color's own alpha; for example, an opaque
      // color (alpha 255) with disabledAlpha 0.5 ends at round(127.5) = 128.
      context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
      return applyAlpha(context, attr, tv.getFloat());
    }
  }

  /**
   * Creates the TypedValue lazily, once per thread, and reuses it, so the returned object is
   * overwritten by the next call on that thread.
   */
  public static TypedValue obtainTypedValue() {
    TypedValue tv = typedValueCache.get();
    if (tv == null) {
      tv = new TypedValue();
      typedValueCache.set(tv);
    }

    return tv;
  }

  public static int applyAlpha(Context context, int attr, float alpha) {
    int color = resolveColor(context, attr);
    int originalAlpha = Color.alpha(color);
    return ColorUtils.setAlphaComponent(color, Math.round((float)originalAlpha * alpha));
  }

  static {
    typedValueCache = new ThreadLocal();
    stateNotEnabled = new int[]{-android.R.attr.state_enabled};
    stateEnabled = new int[]{android.R.attr.state_enabled};
    stateWindowFocused = new int[]{android.R.attr.state_window_focused};
    stateFocused = new int[]{android.R.attr.state_focused};
    stateActivated = new int[]{android.R.attr.state_activated};
    stateAccelerated = new int[]{android.R.attr.state_accelerated};
    stateHovered = new int[]{android.R.attr.state_hovered};
    stateDragCanAccept = new int[]{android.R.attr.state_drag_can_accept};
    stateDragHovered = new int[]{android.R.attr.state_drag_hovered};
    statePressed = new int[]{android.R.attr.state_pressed};
    stateChecked = new int[]{android.R.attr.state_checked};
    stateSelected = new int[]{android.R.attr.state_selected};
    stateNotPressedNotFocused = new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused};
    emptyState = new int[0];
    singleAttrBuffer = new int[1];
    colorPrimaryAttr = new int[]{R.attr.colorPrimary};
    colorPrimaryDarkAttr = new int[]{R.attr.colorPrimaryDark};
    colorAccentAttr = new int[]{R.attr.colorAccent};
  }
}
