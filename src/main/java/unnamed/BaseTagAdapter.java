/*
 * A subclass makes each item's view in getView. One change listener is held at a time, and
 * notifyDataChanged calls it or does nothing if none is set.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tags of a TagFlowLayout: one view per item. notifyDataChanged asks the layout showing the
 * tags to build them again.
 */
public abstract class BaseTagAdapter<T> {
    public List<T> data;
    public OnDataChangedListener onDataChangedListener;

    public interface OnDataChangedListener {
        void onChanged();
    }

    public BaseTagAdapter(List<T> data) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseTagAdapter(T[] data) {
        // The array is copied into a resizable ArrayList; Arrays.asList alone would give a
        // fixed-size view backed by the array.
        this(data == null ? null : new ArrayList<>(Arrays.asList(data)));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }
}
