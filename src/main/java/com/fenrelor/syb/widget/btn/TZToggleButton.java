/*
 * Fixed-size toggle, always measured at 66 by 18 dp. After inflating, it clones its own
 * constraints into two ConstraintSets. One is left as laid out, and the other pins the mask to the
 * parent's right edge. A 200 ms AutoTransition is also built, and all three go to
 * PropsSortToggleAction when the background is clicked. propsSort holds the current value,
 * starting at 1, and the status listener is shared by two setters.
 */
package com.fenrelor.syb.widget.btn;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.AutoTransition;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.roundview.RoundFrameLayout;

import java.util.HashMap;

import unnamed.ClickBinder;
import unnamed.PropsSortToggleAction;
import unnamed.SortLoadingListener;
import unnamed.UiUtils;

public final class TZToggleButton extends ConstraintLayout {

    public TZToggleButton(Context context) {
        this(context, null);
    }

    public TZToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TZToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tz_style_toggle_button, this);
        ConstraintSet constraintSet0 = new ConstraintSet();
        ConstraintSet constraintSet1 = new ConstraintSet();

        // Cloning has to follow inflation so both sets capture the inflated children's
        // constraints. Cloned earlier, they would hold no children.
        constraintSet0.clone(this);
        constraintSet1.clone(this);
        // Connecting the mask's right edge to the parent's right, with a horizontal bias of 1,
        // places the mask against the right side. constraintSet0 keeps the original position, so
        // the pair describes the two ends of the toggle.
        constraintSet1.connect(R.id.mask, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet1.setHorizontalBias(R.id.mask, 1f);

        AutoTransition transition = new AutoTransition();
        // Each switch between the two constraint sets animates over 200 milliseconds.
        transition.setDuration(200);

        RoundFrameLayout bg = (RoundFrameLayout) findCachedView(R.id.bg);
        ClickBinder.onClick(bg, new PropsSortToggleAction(this, transition, constraintSet1, constraintSet0));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever the parent offers is discarded, and both dimensions are forced to EXACTLY. On a
        // density-3 screen that is about 198 by 54 pixels.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(UiUtils.dipToPx(getContext(), 66.0F), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(UiUtils.dipToPx(getContext(), 18.0F), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Starts at 1. setPropsSort stores any int without checking it against a range.
     */
    public int propsSort = 1;


    public SortLoadingListener statusListener;
    public HashMap viewCache;

    public final SortLoadingListener getStatusListener() {
        return statusListener;
    }

    public final int getPropsSort() {
        return propsSort;
    }

    public final void setOnStatusChangeListener(SortLoadingListener onStatusChanged) {
        statusListener = onStatusChanged;
    }

    public final void setPropsSort(int propsSort) {
        this.propsSort = propsSort;
    }

    public final void setMOnStatusChanged(SortLoadingListener function) {
        this.statusListener = function;
    }

  /**
   * Looks up a child view by id and caches the result.
   */
  public View findCachedView(int id) {
    // The map is created on first use. Any result from findViewById, including null, is cached
    // under its id.
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
