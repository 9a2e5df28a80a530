/*
 * Builds a blurred background for an ImageView. Builder collects the radius, sampling, tint and
 * fade duration; fromBitmap or fromView supplies the source. Composer.applyTo then runs blur and
 * sets the result, fading it in when a duration is set. blur shrinks the source by the sampling
 * factor, runs a box blur in two passes and paints the tint over the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 高斯模糊背景：把位图（或控件截图）缩小、模糊、叠一层颜色后设给 ImageView
 */
public class BlurHelper {

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        /**
         * Defaults: a radius of 25 pixels at the working size, no down-sampling, a transparent
         * tint (no overlay) and no fade.
         */
        public int radius = 25;
        public int sampling = 1;
        public int color = Color.TRANSPARENT;
        public int animationDuration;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setSampling(int sampling) {
            // Raised to at least 1 because blur divides the image size by it.
            this.sampling = Math.max(1, sampling);
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setAnimationDuration(int duration) {
            this.animationDuration = duration;
            return this;
        }

        public Composer fromBitmap(Bitmap bitmap) {
            return new Composer(this, bitmap);
        }

        /**
         * Takes a snapshot of the view as it is drawn now; an unmeasured view gives no bitmap.
         */
        public Composer fromView(View view) {
            Bitmap snapshot = null;
            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(snapshot));
            }
            return new Composer(this, snapshot);
        }
    }

    public static class Composer {
        public final Builder builder;
        public final Bitmap source;

        public Composer(Builder builder, Bitmap source) {
            this.builder = builder;
            this.source = source;
        }

        public void applyTo(ImageView target) {
            // A null source, for example from fromView on an unmeasured view, leaves the target
            // unchanged.
            if (target == null || source == null) {
                return;
            }
            Bitmap blurred = blur(source, builder.radius, builder.sampling, builder.color);
            Drawable drawable = new BitmapDrawable(target.getResources(), blurred);
            target.setImageDrawable(drawable);
            if (builder.animationDuration > 0) {
                // Alpha starts at 0 so the new image fades in over animationDuration milliseconds;
                // with 0 or less the view's alpha is left as it was.
                target.setAlpha(0f);
                target.animate().alpha(1f).setDuration(builder.animationDuration).start();
            }
        }
    }

    /**
     * Scales down by sampling, runs a box blur of the given radius horizontally and vertically,
     * then paints the tint color over it.
     */
    public static Bitmap blur(Bitmap source, int radius, int sampling, int color) {
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        // The scaled copy is a mutable ARGB_8888 bitmap so that setPixels and the tint canvas can
        // write to it; for example, a 400×300 source with sampling 4 is blurred at 100×75.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            // A horizontal pass followed by a vertical pass averages a (2r+1)×(2r+1) square, at
            // far less cost than one pass over the square.
            pixels = boxBlur(pixels, w, h, radius, true);
            pixels = boxBlur(pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (Color.alpha(color) != 0) {
            new Canvas(bitmap).drawColor(color);
        }
        return bitmap;
    }

    private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is cut off at the edges and n counts only the pixels inside it, so
                // edge pixels average fewer neighbours; for example, i=0 with r=2 averages 3
                // pixels.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0–255; each channel is summed separately,
                    // then divided by n and repacked into one int.
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        return out;
    }
}
