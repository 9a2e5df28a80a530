package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Receives load events for a resource of type R. It also gets lifecycle events as a
 * LifecycleListener.
 */
public interface Target3<R> extends LifecycleListener {

  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onLoadCleared(@Nullable Drawable errorDrawable);

  /**
   * The size is delivered through cb, not returned.
   */
  void getSize(@NonNull SizeCallback cb);

  void removeSizeCallback(@NonNull SizeCallback cb);

  /**
   * Sets the request associated with this target.
   *
   * @param request The request.
   */
  void setRequest(@Nullable Request2 request);

  /**
   * Returns the request associated with this target or null if none.
   */
  @Nullable
  Request2 getRequest();
}
