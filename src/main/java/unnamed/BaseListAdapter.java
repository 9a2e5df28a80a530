package unnamed;

import java.util.List;

/**
 * Data and row binding of a NestFullListView: every item is shown with the same row layout.
 */
public abstract class BaseListAdapter<T> {
    public final int itemLayoutId;
    public List<T> data;

    public BaseListAdapter(int itemLayoutId, List<T> data) {
        this.itemLayoutId = itemLayoutId;
        this.data = data;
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

    public void onBindItem(int position, NestItemHolder holder) {
        convert(position, data.get(position), holder);
    }

    public abstract void convert(int position, T item, NestItemHolder holder);
}
