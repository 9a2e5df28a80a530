/*
 * Compound view that inflates the price-sort layout and sends its own clicks to a
 * PriceSortClickAction built around this view. It keeps a price sort state, which starts at -1,
 * and a listener that consumers register. resetPriceState puts the state back to -1, deselects the
 * hint text and restores the normal icon. Child lookups go through an id-to-view cache that is
 * built lazily.
 */
package com.fenrelor.syb.widget.btn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;

import java.util.HashMap;

import unnamed.ClickBinder;
import unnamed.PriceSortClickAction;

public final class PriceSortStateBtn extends FrameLayout {

    public PriceSortStateBtn(Context context) {
        this(context, null, 0);
    }

    
    public PriceSortStateBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceSortStateBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_sort_price_state, this);
        // The click action is bound to the whole frame, so a tap anywhere on the button reaches
        // it, not only a tap on one child.
        ClickBinder.onClick(this, new PriceSortClickAction(this));
    }

    /**
     * Same value resetPriceState writes back, so a freshly built button and a reset one start in
     * the same state.
     */
    public int priceState = -1;
    public PriceStateChangeListener priceStateListener;
    public HashMap viewCache;


    public interface PriceStateChangeListener {
        boolean onPriceStateSelected(int state);
    }

    public final void resetPriceState() {
        priceState = -1;
        TextView priceHintView = (TextView) findCachedView(R.id.price_hint);
        priceHintView.setSelected(false);
        ((ImageView) findCachedView(R.id.price_state)).setImageResource(R.drawable.ic_price_normal);
    }

    public final void setOnPriceStateChangeListener(PriceStateChangeListener onPriceStateChangeListener) {
        priceStateListener = onPriceStateChangeListener;
    }

    /**
     * Looks up a child view by id and caches the result.
     */
    public View findCachedView(int id) {
    // The map is created on the first lookup, so a view that never looks anything up never
    // allocates one.
    if (this.viewCache == null) {
        this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(id);
    // A miss falls through to findViewById and stores whatever comes back. If the id is absent,
    // null is stored, so every later call for that id searches again.
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }
}
