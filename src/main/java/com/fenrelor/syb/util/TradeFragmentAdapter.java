/*
 * Each added PagerInfo entry gives one page, and all three overrides read the list by position, so
 * count, fragment and title stay in step.
 */
package com.fenrelor.syb.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the trade home, in the order they are added.
 */
public class TradeFragmentAdapter extends FragmentPagerAdapter {
    public final List<PagerInfo> pages = new ArrayList<>();

    public TradeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The ViewPager throws if the adapter's count changes without this notification, so each add
     * must be reported.
     */
    public void addPage(PagerInfo page) {
        pages.add(page);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).pagerFragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).pagerTitle;
    }
}
