/*
 * Delegates each RecyclerView row to a binder looked up in typePool. register stores a class with
 * its binder and a measurer that returns 0. getItemViewType turns an item's class into its
 * registration index plus the measurer's result. Every later callback maps the holder's view type
 * straight back to a binder through getFactory, so the view type doubles as a registry index.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Multi-type RecyclerView adapter: every item class is registered with the BaseRecyclerAdapter
 * that creates and binds its rows. TTRecyclerView forwards window attach/detach to the binders
 * through {@link #getItemList()}.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class LifecycleAwareAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    @NonNull
    public List<?> items;
    @NonNull
    public LifecycleItemList typePool = new TypeRegistry();

    public LifecycleAwareAdapter() {
        this(Collections.emptyList());
    }

    public LifecycleAwareAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull BaseRecyclerAdapter<T, ?> binder) {
        // Drops any earlier entry for the class so the new binder replaces it.
        typePool.unregister(clazz);
        typePool.register(clazz, binder, new ItemMeasurer<T>() {
            // Returning 0 makes an item's view type exactly its registration index.
            @Override
            public int measure(@NonNull T item) {
                return 0;
            }
        });
        // The binder keeps a back reference to this adapter.
        binder.adapter = this;
    }

    @NonNull
    public LifecycleItemList getItemList() {
        return typePool;
    }

    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    public void setData(List<?> data) {
        // A null list becomes an empty list so getItemCount never meets null; no notify is sent
        // here.
        setItems(data == null ? Collections.emptyList() : data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The view type is the index of the item's registration plus what its measurer returns.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Example: an item whose class is registered at index 2 gets type 2 + 0 = 2; under a
        // OneToMany registration starting at 2 whose router picks the second binder it gets 2 + 1
        // = 3.
        int index = typePool.indexOfClass(item.getClass());
        if (index == -1) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        return index + ((ItemMeasurer) typePool.getEncoder(index)).measure(item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerAdapter<?, ?> binder = typePool.getFactory(viewType);
        return binder.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object item = items.get(position);
        binderOf(holder).onBindViewHolder(holder, item, payloads);
    }

    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        // Recomputes the view type to reach the binder that decides the stable id.
        return ((BaseRecyclerAdapter) typePool.getFactory(getItemViewType(position))).getItemId(item);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        binderOf(holder).onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull BaseViewHolder holder) {
        return binderOf(holder).onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        binderOf(holder).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        binderOf(holder).onViewDetachedFromWindow(holder);
    }

    private BaseRecyclerAdapter binderOf(BaseViewHolder holder) {
        // Depends on the holder's view type still naming the registry index it was created with.
        return typePool.getFactory(holder.getItemViewType());
    }
}
