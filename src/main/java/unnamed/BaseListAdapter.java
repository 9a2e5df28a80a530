package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Data and row binding of a list. A NestFullListView shows every item with the same row layout
 * and binds it in convert; a RecyclerView gets its rows from onCreateItemViewHolder, whose holder
 * binds the item, and a tapped row goes to the item click listener.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public final int itemLayoutId;
    public List<T> data;
    public Context context;
    public OnItemClickListener onItemClickListener;

    public BaseListAdapter(int itemLayoutId, List<T> data) {
        this.itemLayoutId = itemLayoutId;
        this.data = data;
    }

    public BaseListAdapter(Context context) {
        this(0, new ArrayList<T>());
        this.context = context;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void onBindItem(int position, NestItemHolder holder) {
        convert(position, data.get(position), holder);
    }

    /** A NestFullListView row; the rows of a RecyclerView are bound by their holders. */
    public void convert(int position, T item, NestItemHolder holder) {
    }

    /** A RecyclerView row: a holder of the item layout, unless the adapter makes its own. */
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(parent.getContext(), itemLayoutId, parent);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final T item = data.get(position);
        holder.bindData(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
