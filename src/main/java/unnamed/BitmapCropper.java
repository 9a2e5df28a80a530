/*
 * Crops the largest centered region of a bitmap that has the requested aspect ratio, then scales
 * it to exactly the requested size. A null bitmap gives null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片裁剪
 */
public class BitmapCropper {
    /**
     * 居中裁剪
     * @param bitmap 源Bitmap图片。
     * @param newWidth 指定的结果图片宽。
     * @param newHeight 指定的结果图片高。
     * @return 居中裁剪后的结果图片。
     */
    public static Bitmap centerCrop(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // This is the width a region with the target ratio would need at full height. For example,
        // 400x300 into 200x100 gives 200*300/100 = 600. A newHeight of 0 throws
        // ArithmeticException.
        int cropWidth = newWidth * height / newHeight;
        int x;
        int y;

        // In that example 600 is wider than 400, so the full width is kept, with height
        // 100*400/200 = 200 and y = 50. Otherwise the width is trimmed and centered horizontally.
        if (cropWidth > width) {
            height = newHeight * width / newWidth;
            y = (bitmap.getHeight() - height) / 2;
            x = 0;
        } else {
            x = (bitmap.getWidth() - cropWidth) / 2;
            width = cropWidth;
            y = 0;
        }

        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / (float) width, (float) newHeight / (float) height);
        return Bitmap.createBitmap(bitmap, x, y, width, height, matrix, true);
    }
}
