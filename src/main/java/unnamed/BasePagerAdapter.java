package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrelor.syb.model.PagerInfo;

import java.util.List;

/**
 * Pager over a list of PagerInfo pages (fragment and title each); the subclass maps positions to
 * them. Setting a new list redraws the pager.
 */
public abstract class BasePagerAdapter extends FragmentStatePagerAdapter {

    public List<PagerInfo> pagerInfos;

    public BasePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPagerInfoList(List<PagerInfo> pagerInfos) {
        this.pagerInfos = pagerInfos;
        notifyDataSetChanged();
    }

    public List getDataList() {
        return pagerInfos;
    }

    public List getPagerInfos() {
        return pagerInfos;
    }

    /**
     * Called once, when the pager first shows a page; subclasses that must react override it.
     */
    public void onFirstPrimaryItem() {
    }

    public void updateCurrentFragment() {
        onFirstPrimaryItem();
    }
}
