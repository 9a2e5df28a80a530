/*
 * Serves the sold-goods screen's pages from the PagerInfo list held by BasePagerAdapter: the page
 * count is the list's size, and each position yields that entry's fragment and tab title. A null
 * list counts as zero pages, so no item or title is asked for before it is set.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenrelor.syb.client.trade.MySoldInventoriesFragment;
import com.fenrelor.syb.model.PagerInfo;

import java.util.List;

/**
 * The tabs of the sold-goods screen (all, selling, sold).
 */
public class MySoldInventoriesPagerAdapter extends BasePagerAdapter {
    public final MySoldInventoriesFragment fragment;

    public MySoldInventoriesPagerAdapter(MySoldInventoriesFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        List data = getDataList();
        return data == null ? 0 : data.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ((PagerInfo) getDataList().get(position)).pagerFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((PagerInfo) getDataList().get(position)).pagerTitle;
    }
}
