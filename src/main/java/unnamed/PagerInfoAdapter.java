/*
 * Fragment pager adapter whose pages come from a list of PagerInfo entries. Each page fragment is
 * created by reflection from its class name on first request and is then cached on its entry, so
 * later requests return the same instance. Page count and titles read the same list, so callers
 * add or clear entries through this adapter.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

public class PagerInfoAdapter extends FragmentPagerAdapter {
    public Bundle args;
    public List<PagerInfo> pagerInfos = new ArrayList<>();

    public PagerInfoAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    public List<PagerInfo> getPagerInfos() {
        return pagerInfos;
    }

    @Override
    public int getCount() {
        return pagerInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        try {
            PagerInfo pagerInfo = pagerInfos.get(position);
            if (pagerInfo.getPagerFragment() == null) {
                Fragment fragment = (Fragment) Class.forName(pagerInfos.get(position).fragmentName).newInstance();
                // Per-page arguments win over the adapter-wide args given to setArgs; when neither
                // is set, the fragment gets no arguments.
                if (pagerInfo.getArgs() != null) fragment.setArguments(pagerInfo.getArgs());
                else if (args != null) fragment.setArguments(args);
                pagerInfo.setPagerFragment(fragment);
                return fragment;
            }
            return pagerInfo.getPagerFragment();
        } catch (Exception e) { //ClassNotFoundException, InstantiationException, IllegalAccessException
            Log.e("PagerInfoAdapter", "Cannot create page fragment at position " + position, e);
        }
        // Reached only when creation fails, for example a class name that cannot be found or a
        // class without an accessible no-arg constructor; the error is logged and null is
        // returned.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pagerInfos.get(position).pagerTitle;
    }

    public void addPagerInfo(PagerInfo pagerInfo) {
        pagerInfos.add(pagerInfo);
    }

    public void clearPagerInfos() {
        pagerInfos.clear();
    }
}
