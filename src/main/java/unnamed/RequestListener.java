package unnamed;

import android.support.annotation.Nullable;

/**
 * A listener for the outcome of a load request.
 *
 * @param <R> The type of resource that may be loaded as a result of the
 *           request.
 */
public interface RequestListener<R> {
    /**
     * Called when a load fails.
     *
     * @param e     The exception, or null.
     * @param model The model we were trying to load.
     * @param target The target we were attempting to load the
     *               resource into.
     * @param isFirstResource {@code true} if this is the first resource.
     */
    boolean onException(@Nullable LoadException e, Object model, Target3<R> target,
                               boolean isFirstResource);

    /**
     * Called when a resource has been loaded.
     *
     * @param resource The resource loaded from the request.
     * @param model    The model that was used to load the resource.
     * @param target   The target we are loading the resource into.
     * @param dataSource     The source the resource was loaded from.
     * @param isFirstResource {@code true} if this resource is the first resource loaded for the
     *                        request.
     */
    boolean onResourceReady(R resource, Object model, Target3<R> target,
                                   Ig dataSource, boolean isFirstResource);
}
