/*
 * Adapts an AnimatedFactoryV2Impl to the AnimatedFactory interface: each create call builds a new
 * GifFrameRenderer from the GIF info and bounds passed in.
 */
package unnamed;

import android.graphics.Rect;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

public class AnimatedDrawableFactory implements AnimatedFactory {

    public final AnimatedFactoryV2Impl factory;

    public AnimatedDrawableFactory(AnimatedFactoryV2Impl factory) {
        this.factory = factory;
    }

    @Override
    public AnimatedImage create(GifInfo gifInfo, Rect bounds) {
        return new GifFrameRenderer(AnimatedFactoryV2Impl.b(factory), gifInfo, bounds);
    }
}
