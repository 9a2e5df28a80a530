/*
 * Fragment pager adapter that takes both the fragment and the title of each page from an ordered
 * list of PagerInfo entries.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

public class PagerInfoAdapter2 extends FragmentPagerAdapter {

    public List<PagerInfo> pagerInfos = new ArrayList<>();

    public PagerInfoAdapter2(FragmentManager fm) {
        super(fm);
    }

    //清除页面
    public void clearPagers(){
        // Neither clearing nor adding notifies the pager, so callers call notifyDataSetChanged
        // afterwards for the change to show.
        pagerInfos.clear();
    }

    //获取页面数量
    public int getPagerCount(){
        if (pagerInfos == null) return 0;
        else return pagerInfos.size();
    }

    @Override
    public int getCount() {
        return pagerInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie between 0 and the count minus one; the stored fragment instance is
        // returned each time.
        return pagerInfos.get(position).pagerFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pagerInfos.get(position).pagerTitle;
    }

    //插入
    public void addPager(PagerInfo info){
        pagerInfos.add(info);
    }
}
