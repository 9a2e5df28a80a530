package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a plain list whose rows all come from one layout; the subclass binds
 * each row in bindItem(position, item, holder).
 */
public abstract class ListAdapterBase<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public final int layoutResId;
    public final List<T> data;

    public ListAdapterBase(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void bindItem(int position, T item, BaseViewHolder holder);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem(position, data.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
