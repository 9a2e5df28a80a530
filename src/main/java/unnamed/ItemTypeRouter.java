package unnamed;

import android.support.annotation.NonNull;

/**
 * Picks, for one item, which of the binders registered for its class renders it (see
 * ListAdapter.OneToMany).
 */
public interface ItemTypeRouter<T> {

    @NonNull
    Class<? extends BaseRecyclerAdapter<T, ?>> route(@NonNull T item);
}
