/*
 * Child views are looked up by id once and kept in a SparseArray, so each setter after the first
 * for an id reuses the cached view, and every setter returns this for chaining. The inflating
 * constructor calls findViews right after inflation; findViews and bindData are empty hooks that
 * subclasses fill to grab their views and bind the item. The one-argument constructor skips
 * findViews.
 */
package unnamed;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder that caches the child views it looks up by id and offers short setters for them.
 * A holder of a BaseListAdapter inflates its row, looks its views up in findViews and binds its
 * item in bindData.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements ViewFinder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(Context context, int layoutId, ViewGroup parent) {
        // Inflates with attachToRoot false: the parent supplies layout params, while the
        // RecyclerView adds the view itself.
        this(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // findViews runs inside the base constructor, before any subclass field initializers, so a
        // subclass override must not rely on its own initialized fields.
        findViews();
    }

    public void findViews() {
    }

    public View findView(@IdRes int viewId) {
        return getView(viewId);
    }

    public void bindData(Object item) {
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A missing id gives null, which is put in the cache but looked up again on the next call;
        // the setters then throw NullPointerException on it.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for a TextView where the id holds another view type fails
        // with ClassCastException at the caller's assignment.
        return (V) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int textRes) {
        TextView view = getView(viewId);
        view.setText(textRes);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * false hides the view with GONE, so it takes no space.
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shows or hides the whole row; a hidden row takes no space in the list.
     */
    public BaseViewHolder setVisibility(boolean visible) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // With no layout params, only the visibility changes.
        if (params != null) {
            if (visible) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Width and height drop to 0 on top of GONE; showing again sets WRAP_CONTENT
                // height and MATCH_PARENT width, not whatever sizes the layout had before.
                params.height = 0;
                params.width = 0;
            }
            itemView.setLayoutParams(params);
        }
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setTag(@IdRes int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public BaseViewHolder setTag(@IdRes int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setSelected(@IdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageRes) {
        ImageView view = getView(viewId);
        view.setImageResource(imageRes);
        return this;
    }
}
