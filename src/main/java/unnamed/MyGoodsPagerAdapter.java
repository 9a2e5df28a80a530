/*
 * Supplies ViewPager pages from a list of PagerInfo records, each of which gives a fragment and a
 * title, and remembers which fragment is currently shown. getCount treats a null list as empty.
 * getItem and getPageTitle cast the entry at the position to PagerInfo and fail through the Kotlin
 * null checks if its fragment or title is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.fenrelor.syb.client.trade.MyGoodsFragment;
import com.fenrelor.syb.model.PagerInfo;

import java.util.List;

/**
 * 用户我的在售商品页面ViewPager adapter
 */
public final class MyGoodsPagerAdapter extends BasePagerAdapter {
    public Fragment currentFragment;
    public final MyGoodsFragment fragment;

    public MyGoodsPagerAdapter(MyGoodsFragment fragment, FragmentManager fm) {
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
        // The position must be within getCount, because getDataList is read directly here.
        Fragment pagerFragment = ((PagerInfo) getDataList().get(position)).pagerFragment;
        Intrinsics.checkExpressionValueIsNotNull(pagerFragment, "data[position].pagerFragment");
        return pagerFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pagerTitle = ((PagerInfo) getDataList().get(position)).pagerTitle;
        Intrinsics.checkExpressionValueIsNotNull(pagerTitle, "data[position].pagerTitle");
        return pagerTitle;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        super.setPrimaryItem(container, position, object);
        // updateCurrentFragment runs only while currentFragment is still null, which is before the
        // field is first assigned on the next line.
        if (this.currentFragment == null) {
            updateCurrentFragment();
        }
        // The page object is expected to be a Fragment; the cast throws otherwise.
        this.currentFragment = (Fragment) object;
    }

    /**
     * notifyDataSetChanged therefore recreates every page instead of keeping existing fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
