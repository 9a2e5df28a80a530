/*
 * Wraps a non-null drawable as a decoded resource. initialize prepares the bitmap behind it ahead
 * of drawing. get returns a fresh copy from the drawable's constant state when one exists, and
 * otherwise returns the wrapped drawable itself.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable>
        implements DecodedResource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Preconditions3.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public void initialize() {
        // Only bitmap drawables and GifPayload first frames get prepareToDraw; all other drawable
        // types are left alone.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifPayload) {
            ((GifPayload) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @NonNull
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // With no constant state, every caller shares this same instance, including any state
        // changes they make.
        if (constantState == null) {
            return drawable;
        } else {
            @SuppressWarnings("unchecked") T result = (T) constantState.newDrawable();
            return result;
        }
    }
}
