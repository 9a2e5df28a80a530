package unnamed;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Binds one item type of a multi-type list: creates its view holders and binds items to them. The
 * list adapter that registered it is kept in {@link #adapter}.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> {

    public LifecycleAwareAdapter adapter;

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    public void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    /**
     * Adapter position of the holder, or -1 once it is no longer in the list.
     */
    public final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    @NonNull
    public final LifecycleAwareAdapter getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException("BaseRecyclerAdapter " + this + " not registered yet");
        }
        return adapter;
    }

    public long getItemId(@NonNull T item) {
        return RecyclerView.NO_ID;
    }

    public void onViewRecycled(@NonNull VH holder) {
    }

    public boolean onFailedToRecycleView(@NonNull VH holder) {
        return false;
    }

    public void onViewAttachedToWindow(@NonNull VH holder) {
    }

    public void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    /**
     * Paint of the divider under the row at position, for lists with divider decoration; null
     * draws none.
     */
    public Paint dividerPaint(VH holder, int position, RecyclerView recyclerView) {
        return null;
    }

    /**
     * Called by TTRecyclerView when the list is attached to or detached from its window.
     */
    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }
}
