/*
 * Binds a list to RecyclerView rows that all use one layout: onCreateViewHolder inflates it into a
 * BaseViewHolder, and onBindViewHolder hands that holder, the position and the item at that
 * position to the subclass's convert. The list is held by reference, not copied, so changes made
 * to it show once the usual notify calls run.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a plain list: every row is inflated from one layout and bound by the
 * subclass's convert(holder, position, item).
 */
public abstract class NailAdapterBase<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final int layoutResId;
    public List<T> data;

    public NailAdapterBase(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing when no
        // data is passed.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(BaseViewHolder holder, int position, T item);

    public List<T> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BaseViewHolder instances.
        convert((BaseViewHolder) holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
