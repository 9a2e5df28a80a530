/*
 * Adapts two lists to DiffUtil. The sizes and positional comparisons come from oldList and
 * newList. Each positional question is answered by looking up both items and calling the
 * subclass's typed comparison. Set both lists before handing the callback to DiffUtil.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

import java.util.Collections;
import java.util.List;

/**
 * DiffUtil callback over an old and a new list; subclasses compare two items.
 */
public abstract class DiffCallback<T> extends DiffUtil.Callback {
    public List<? extends T> oldList = Collections.emptyList();
    public List<? extends T> newList = Collections.emptyList();

    public void setOldList(List<? extends T> oldList) {
        // Null becomes an empty list, so the size methods never see null; an empty old list makes
        // every new item an insertion.
        this.oldList = oldList == null ? Collections.<T>emptyList() : oldList;
    }

    public void setNewList(List<? extends T> newList) {
        this.newList = newList == null ? Collections.<T>emptyList() : newList;
    }

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
