/*
 * Image load listener whose callbacks all do nothing, for places where a listener is required but
 * no reaction is wanted; one shared instance serves every type argument.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public class NoOpListener2<INFO> implements ImageLoadListener<INFO> {
    public static final ImageLoadListener<Object> EMPTY_LISTENER = new NoOpListener2<>();

    @SuppressWarnings("unchecked")
    public static <INFO> ImageLoadListener<INFO> getEmptyListener() {
        // The unchecked cast cannot fail at use because no callback reads its INFO argument.
        return (ImageLoadListener<INFO>) EMPTY_LISTENER;
    }

    @Override
    public void onSubmit(final String s, final Object o) {
    }

    @Override
    public void onFinalImageSet(final String s, final INFO info, final Animatable animatable) {
    }

    @Override
    public void onIntermediateImageSet(final String s, final INFO info) {
    }

    @Override
    public void onIntermediateImageFailed(final String s, final Throwable throwable) {
    }

    @Override
    public void onFailure(final String s, final Throwable throwable) {
    }

    @Override
    public void onRelease(final String s) {
    }
}
