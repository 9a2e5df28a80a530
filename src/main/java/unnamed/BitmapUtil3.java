/*
 * Bitmap helpers reached through one shared instance. They decode from a file or a resource,
 * scale, stamp a watermark, clip to a rounded rectangle and write a JPEG. Each transform returns a
 * bitmap that the next step can take, so a caller can chain load, resize, overlay, roundCorners
 * and saveBitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap steps of the upload services: load, resize, watermark, round the corners, save as JPEG.
 */
public class BitmapUtil3 {
    private static final BitmapUtil3 INSTANCE = new BitmapUtil3();

    public static BitmapUtil3 getInstance() {
        return INSTANCE;
    }

    public Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public Bitmap resize(Bitmap bitmap, int width, int height) {
        // Each side is raised to at least 1 because createScaledBitmap rejects zero or negative
        // sizes; for example, resize(b, 0, 50) yields a 1×50 image.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return resize(bitmap, width, height);
    }

    /**
     * Draws the watermark at the bottom-right corner of a copy of the image.
     */
    public Bitmap overlay(Bitmap bitmap, Bitmap watermark) {
        // The copy is mutable, which Canvas needs, so the caller's bitmap is not drawn on. The
        // watermark's corner lands at the image's corner: a 100×80 image with a 30×20 mark draws
        // it at (70, 60).
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (watermark != null) {
            new Canvas(result).drawBitmap(watermark, result.getWidth() - watermark.getWidth(),
                    result.getHeight() - watermark.getHeight(), null);
        }
        return result;
    }

    public Bitmap roundCorners(Bitmap bitmap, float rx, float ry) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints the source only inside the rounded rectangle, so the corners
        // outside it stay transparent in the new ARGB bitmap; rx and ry are corner radii in
        // pixels.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rx, ry, paint);
        return result;
    }

    /**
     * Writes the bitmap as a JPEG (quality 90), creating the parent folder; false when it fails.
     */
    public boolean saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
