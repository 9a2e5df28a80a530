/*
 * Adapts an AnimatedFactoryV2Impl to the ValueSet decode interface, with the bitmap config fixed
 * when the adapter is built.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

public class AnimatedImageFactoryAdapter implements ValueSet {

    public final AnimatedFactoryV2Impl factory;
    public final Bitmap.Config config;

    public AnimatedImageFactoryAdapter(AnimatedFactoryV2Impl factory, Bitmap.Config config) {
        this.factory = factory;
        this.config = config;
    }

    @Override
    public CloseableImage decode(EncodedImageData encodedImage, int length, ImageInfo qualityInfo, DecodeOptions options) {
        // The length and qualityInfo arguments are ignored; only the image, options and stored
        // config reach decodeImage.
        return AnimatedFactoryV2Impl.a(factory).decodeImage(encodedImage, options, config);
    }
}
