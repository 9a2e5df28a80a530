package unnamed;

import android.support.annotation.NonNull;

/**
 * A size estimator that always returns 0 for all items.
 */

public final class ZeroSizeEstimator<T> implements ItemMeasurer<T> {

    @Override
    public int measure(@NonNull T item) {
        return 0;
    }
}
