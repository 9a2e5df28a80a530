/*
 * Contract for an image hierarchy that can show a drawable, with or without progress, and update
 * progress alone. It can also show error or warning states and go back to its start through reset.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ProgressDrawable2 extends ImageHierarchy {

    void setDrawable(Drawable drawable);

    void setDrawableWithProgress(Drawable drawable, float progress, boolean immediate);

    void setProgress(float progress, boolean immediate);

    void setError(Throwable throwable);

    void setWarning(Throwable throwable);

    void reset();
}
