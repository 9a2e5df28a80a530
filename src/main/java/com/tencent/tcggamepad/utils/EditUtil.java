/*
 * Holds shared static state for the editor: the pixels-per-UI-point factor, the parent view width
 * and a bitmap cache. It converts layout values into pixels and loads drawables by name.
 * pixelPerUIPoint and editorParentViewWidth must be set before any conversion, or every result is
 * 0.
 */
package com.tencent.tcggamepad.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 对外暴露的接口工具类
 */
public class EditUtil {
    public static float pixelPerUIPoint;
    public static float editorParentViewWidth;
    public static final float M_PI = 3.14159265358979323846f;
    public static final float M_PIx2 = 3.14159265358979323846f * 2;
    public static final float M_PI_2 = 3.14159265358979323846f / 2;
    public static final float M_PI_6 = 3.14159265358979323846f / 6;
    public static final float M_PI_2x3 = 3.14159265358979323846f / 2 * 3;
    public static Map iconBitmapCache;
    /**
     * Truncates toward zero. With pixelPerUIPoint 2.5, 110 points gives 275 pixels.
     */
    public static int absoluteValue(int points) {
        return (int) (points * pixelPerUIPoint);
    }

    public static int absoluteValue(String value) {
        return (int) absoluteFloatValue(value, EditUtil.editorParentViewWidth);
    }

    /**
     * A trailing "%" multiplies the number by base with no division by 100, so "0.25%" with base
     * 800 gives 200. Plain numbers are read as UI points. A negative result is counted back from
     * base: "-100" at 2 pixels per point gives -200, then 600. A null or empty string gives 0, and
     * text that is not a number throws NumberFormatException.
     */
    public static float absoluteFloatValue(String s, float base) {
        float value = 0;
        if (s != null && s.length() >= 1) {
            boolean percent = false;
            if (s.endsWith("%")) {
                percent = true;
                s = s.substring(0, s.length() - 1);
            }
            float bit = Float.parseFloat(s);
            if (percent) {
                value = bit * base;
            } else {
                value = EditUtil.absoluteValue((int) bit);
            }
            if (value < -0.00001) {
                value = base + value;
            }
        }
        return value;
    }

    public static String pixelPercentString(float value) {
        return String.format(Locale.US, "%.4f%%", value);
    }
    /**
     * Looks the name up as a drawable in the app's package. It returns null for an empty path or
     * an unknown name. Only bitmaps wider than one pixel are cached, and a NullPointerException
     * while decoding yields null.
     */
    public static Bitmap getBitmap(View view, String path) {
        if (iconBitmapCache == null) {
            iconBitmapCache = new HashMap();
        }

        Bitmap bitmap = null;
        if (path == null || path.length() < 1) {
            return bitmap;
        }

        if (iconBitmapCache.containsKey(path)) {
            bitmap = (Bitmap) iconBitmapCache.get(path);
        } else {
            int resourceId = getResourceId(view, path);
            if (resourceId == 0) {
                return  null;
            }
            try {
                bitmap = BitmapFactory.decodeResource(view.getResources(), resourceId);
                if (bitmap != null && bitmap.getWidth() > 1) {
                    iconBitmapCache.put(path, bitmap);
                }
            } catch (NullPointerException ignored) {
            }
        }
        return bitmap;
    }

    /**
     * Drops the map itself, so the next getBitmap call creates a fresh one.
     */
    public static void clearAllCache() {
        if (iconBitmapCache != null) {
            iconBitmapCache.clear();
            iconBitmapCache = null;
        }
    }

    public static int getResourceId(View view, String resourceName) {
        Context context = view.getContext();
        ApplicationInfo appInfo = context.getApplicationInfo();
        return view.getResources().getIdentifier(resourceName, "drawable", appInfo.packageName);
    }
}
