/*
 * Holds one row view of a nested list and caches its child views by id, so a child found once is
 * not searched for again; each setter fetches its child through that cache, changes it and returns
 * the holder so that calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of one row of a NestFullListView: the row view and the child views looked up in it,
 * with the small setters the row binders use.
 */
public class NestItemHolder {

    public final Context context;
    public final View itemView;
    /**
     * An id not found in the row is stored as null, and since null also means "not cached", the
     * next call for that id searches the row again.
     */
    public final SparseArray<View> views = new SparseArray<>();

    public NestItemHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public View getView() {
        return itemView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public NestItemHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public NestItemHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public NestItemHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no space in the row's layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public NestItemHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    /**
     * The key must be a resource id, as View.setTag(int, Object) requires.
     */
    public NestItemHolder setTag(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public NestItemHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
