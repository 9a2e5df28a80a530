/*
 * Static helpers for drawables and colors. They copy visual state from one drawable to another,
 * apply properties, callbacks and a transform listener, and do alpha arithmetic on packed ARGB
 * colors. The drawable helpers return without doing anything when a required argument is null.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

public class DrawableUtils {
    public static void copyDrawableState(@Nullable Drawable dest, @Nullable Drawable source) {
        // Copying a drawable onto itself is skipped, as are null arguments.
        if (source == null || dest == null || dest == source) {
            return;
        }
        dest.setBounds(source.getBounds());
        dest.setChangingConfigurations(source.getChangingConfigurations());
        dest.setLevel(source.getLevel());
        // Passing restart as false changes visibility without forcing an animation restart.
        dest.setVisible(source.isVisible(), false);
        dest.setState(source.getState());
    }

    public static void attachListener(@Nullable Drawable drawable, @Nullable DrawableProperties properties) {
        if (drawable == null || properties == null) {
            return;
        }

        properties.applyTo(drawable);
    }

    public static void attachCallback(@Nullable Drawable drawable, @Nullable Drawable.Callback callback, TransformListener transformListener) {
        if (drawable == null) {
            return;
        }

        drawable.setCallback(callback);

        // Only drawables implementing TransformListenerAware get the transform listener; others
        // just get the callback.
        if (drawable instanceof TransformListenerAware) {
            ((TransformListenerAware)drawable).setTransformListener(transformListener);
        }
    }

    /**
     * Gets the opacity from a color
     */
    public static int getOpacity(@ColorInt int color) {
        // The unsigned shift keeps alpha in the range 0..255 even when the top bit is set; for
        // example, 0x80FF0000 gives 128, which is translucent.
        int alpha = color >>> 24;
        if (alpha == 255) {
            return PixelFormat.OPAQUE;
        } else if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
        } else {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Multiply the color with the specified alpha value.
     */
    public static int multiplyAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            // Alpha zero clears only the alpha byte and keeps the RGB bits.
            return color & 0x00FFFFFF;
        }

        // Adding alpha >> 7 maps 255 to 256, so >> 8 acts as division by 256; color alpha 255 with
        // alpha 128 gives 255*129 >> 8 = 128.
        color = color & 0x00FFFFFF | (((color >>> 24) * (alpha + (alpha >> 7))) >> 8) << 24;
        return color;
    }

}
