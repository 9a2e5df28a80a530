/*
 * Base target that shows loaded values in an ImageView. Subclasses decide how a value is set
 * through setResource, while this class shows placeholder and error drawables and keeps any
 * Animatable value running between onStart and onStop. Start, failure and clear events first set
 * the resource to null, then show their drawable.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> extends BaseViewTarget<ImageView, Z> implements Transition.ViewAdapter {
  @Nullable
  public Animatable animatable;

  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Nullable
  @Override
  public Drawable getCurrentDrawable() {
    return view.getDrawable();
  }

  public abstract void setResource(@Nullable Z resource);

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    setResourceInternal(null);
    setDrawable(errorDrawable);
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    super.onLoadCleared(placeholder);
    // Stopping must happen here, because setResourceInternal(null) only drops the animatable
    // reference without stopping it.
    if (animatable != null) {
      animatable.stop();
    }
    setResourceInternal(null);
    setDrawable(placeholder);
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    super.onLoadStarted(placeholder);
    setResourceInternal(null);
    setDrawable(placeholder);
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  @Override
  public void setDrawable(Drawable drawable) {
    view.setImageDrawable(drawable);
  }

  @Override
  public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
    // When the transition is absent or returns false, the value is set directly. When it returns
    // true, the transition has already shown the value, so only the animation is started.
    if (transition == null || !transition.transition(resource, this)) {
      setResourceInternal(resource);
    } else {
      maybeStartAnimation(resource);
    }
  }

  public final void maybeStartAnimation(@Nullable Z resource) {
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  public final void setResourceInternal(@Nullable Z resource) {
    // setResource runs first so that any animation starts on the value already in the view; a null
    // or non-Animatable value discards the previous animatable.
    setResource(resource);
    maybeStartAnimation(resource);
  }
}
