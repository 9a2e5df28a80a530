package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Blurs a picture into a background: shrunk, box-blurred (BlurHelper) and dimmed.
 */
public class BlurUtil {

    /**
     * radius is in pixels of the source; scale is the size the blur works at (0 or less: small
     * enough that the box is at most 8 pixels wide); dim darkens it (0 none, 1 black); recycle
     * frees the source.
     */
    public static Bitmap blur(Bitmap source, int radius, float scale, float dim, boolean recycle) {
        int sampling = scale > 0 ? Math.max(1, Math.round(1 / scale)) : Math.max(1, radius / 8);
        int tint = Color.argb(Math.round(Math.max(0f, Math.min(1f, dim)) * 255), 0, 0, 0);
        Bitmap blurred = BlurHelper.blur(source, Math.max(1, radius / sampling), sampling, tint);
        if (recycle && blurred != source) {
            source.recycle();
        }
        return blurred;
    }
}
