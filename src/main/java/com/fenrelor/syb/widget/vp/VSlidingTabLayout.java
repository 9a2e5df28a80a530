/*
 * Vertical scrollable strip of text tabs built from a VerticalViewPager's adapter titles.
 * setViewPager must be called first: it stores the pager, listens for page changes and builds the
 * tabs, and notifyDataSetChanged relies on that pager. Tab taps move the pager, and the pager's
 * page-selected callback restyles the tabs and scrolls the chosen one toward the middle, so the
 * highlight follows both taps and swipes.
 */
package com.fenrelor.syb.widget.vp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.GestureTabListener;

/**
 * Vertical tab strip bound to a VerticalViewPager: one tab per page title, the current page's tab
 * highlighted; tapping a tab shows its page, tapping the current tab reports a reselect.
 */
public class VSlidingTabLayout extends ScrollView {

    public final LinearLayout tabsContainer;
    public VerticalViewPager viewPager;
    public GestureTabListener listener;
    public int currentTab;

    public VSlidingTabLayout(Context context) {
        this(context, null);
    }

    public VSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // fillViewport stretches the tab column to at least the strip's height when the tabs are
        // shorter.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTabSelectListener(GestureTabListener listener) {
        this.listener = listener;
    }

    public void setViewPager(VerticalViewPager vp) {
        // Without an adapter there are no titles to build tabs from.
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = vp;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Also runs for taps, since setCurrentItem to another page fires onPageSelected.
                currentTab = position;
                updateTabSelection(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Fixed 50 dp per tab, e.g. 150 px at density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab rather than being skipped, so tab indexes keep
            // matching page indexes.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != position) {
                        // A tap on another page jumps there without animation, then reports a
                        // select; a tap on the current page only reports a reselect.
                        viewPager.setCurrentItem(position, false);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        currentTab = viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        }
        // Scrolls so the tab's centre sits at the strip's centre, clamped at 0. Example: tab top
        // 600, tab height 150 and strip height 900 give 600 - 450 + 75 = 225. Before the first
        // layout these sizes are 0, so the target is 0.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(0, Math.max(0, tab.getTop() - getHeight() / 2 + tab.getHeight() / 2));
        }
    }
}
