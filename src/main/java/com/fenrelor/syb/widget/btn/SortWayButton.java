/*
 * Sort bar that inflates a layout with volume, newest and price-sort children. The volume option
 * starts selected. Clicks on volume and on newest go to action objects that receive this view. The
 * price-sort child reports its state choices through a SortWayClickListener. One
 * SortLoadingListener field is read and written by two getter/setter pairs, and child views are
 * fetched through a lazily built id cache.
 */
package com.fenrelor.syb.widget.btn;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

import java.util.HashMap;

import unnamed.ClickBinder;
import unnamed.NewestSortAction;
import unnamed.SortWayClickListener;
import unnamed.SortLoadingListener;
import unnamed.VolumeSortAction;

public final class SortWayButton extends ConstraintLayout {

    public SortWayButton(Context context) {
        this(context, null);
    }

    public SortWayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortWayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tz_style_sort_way_button, this);
        // bind events
        TextView volumeView = (TextView) findCachedView(R.id.volume);
        // Marking volume selected at construction makes it the option shown as active before any
        // click.
        volumeView.setSelected(true);
        // Same id as the lookup above, so the cache returns the very view object just selected and
        // the click is bound to it.
        TextView volumeClickView = (TextView) findCachedView(R.id.volume);
        ClickBinder.onClick(volumeClickView, new VolumeSortAction(this));
        TextView newestView = (TextView) findCachedView(R.id.newest);
        ClickBinder.onClick(newestView, new NewestSortAction(this));
        // The layout's price_sort child must be a PriceSortStateBtn, or this cast throws
        // ClassCastException while the bar is being built.
        PriceSortStateBtn priceSortView = (PriceSortStateBtn) findCachedView(R.id.price_sort);
        priceSortView.setOnPriceStateChangeListener(new SortWayClickListener(this));
    }

    /**
     * Both setOnStatusChangeListener and setMOnStatusChanged assign this one field, so the last
     * call wins. Both getters return the same value.
     */
    public SortLoadingListener statusListener;
    public HashMap viewCache;

    public final SortLoadingListener getCurrentStatusListener() {
        return statusListener;
    }

    public final void setOnStatusChangeListener(SortLoadingListener onStatusChanged) {
        statusListener = onStatusChanged;
    }

    /**
     * 状态改变监听器
     */
    public final void setMOnStatusChanged(SortLoadingListener function) {
        this.statusListener = function;
    }

    public final SortLoadingListener getStatusChangedListener() {
        return statusListener;
    }

    /**
     * Looks up a child view by id and caches the result.
     */
    public View findCachedView(int id) {
    // The cache is lazy. A null result from findViewById is stored, so a missing id is looked up
    // again on each call.
    if (this.viewCache == null) {
        this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }
}
