package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * 简述用途：直通 Bitmap 解码器，不做任何转换。handles 恒为 true，decode 直接包装为 BitmapResource。
 */
public final class BitmapPassthroughDecoder implements SourceDecoder<Bitmap, Bitmap> {

    /**
     * Check if this decoder can handle the given Bitmap data.
     *
     * @param source the Bitmap data source (unused)
     * @param options the decoder configuration (unused)
     * @return true always
     */
    @Override
    public boolean handles(@NonNull Bitmap source, @NonNull Options options) {
        // Accepts every bitmap, so this decoder never declines its input.
        return true;
    }

    /**
     * Wrap the input Bitmap in a BitmapResource without any transformation.
     *
     * @param source the Bitmap to wrap
     * @param width unused
     * @param height unused
     * @param options unused
     * @return a DecodedResource wrapping the input bitmap
     */
    @Override
    public DecodedResource<Bitmap> decode(@NonNull Bitmap source, int width, int height, @NonNull Options options) {
        // width, height and options are ignored. The given bitmap is wrapped as-is, not scaled.
        return new BitmapResource(source);
    }

    /**
     * Lightweight DecodedResource implementation that wraps a Bitmap directly.
     * recycle 为空（不回收）。
     */
    private static final class BitmapResource implements DecodedResource<Bitmap> {
        public final Bitmap bitmap;

        /**
         * Wrap the given bitmap in a new BitmapResource.
         *
         * @param bitmap the bitmap to hold
         */
        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        @NonNull
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        @NonNull
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            // Size is the bitmap's byte size, recomputed on every call.
            return BitmapSizeCalculator.getBitmapByteSize(bitmap);
        }

        /**
         * The bitmap is never recycled here, so releasing it is left to whoever supplied it.
         */
        @Override
        public void recycle() {
            // 不回收
        }
    }
}
