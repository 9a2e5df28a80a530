/*
 * Pager adapter whose pages and titles both come from getPagerInfos(); the count is 0 when that
 * list is null. It reports every item as changed, and it calls onFirstPrimaryItem when the first
 * primary page is set.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.fenrelor.syb.client.gameservice.GameServiceFragment;
import com.fenrelor.syb.model.PagerInfo;

public class GameServicePagerAdapter extends BasePagerAdapter {
    public Fragment primaryFragment;

    public final GameServiceFragment fragment;

    public GameServicePagerAdapter(GameServiceFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return getPagerInfos() == null ? 0 : getPagerInfos().size();
    }

    @Override
    public Fragment getItem(int position) {
        return ((PagerInfo) getPagerInfos().get(position)).pagerFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((PagerInfo) getPagerInfos().get(position)).pagerTitle;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position,
                               Object object) {
        super.setPrimaryItem(container, position, object);
        // primaryFragment is null only before the first non-null page is recorded, so the hook
        // runs once. It runs before the field is assigned.
        if (this.primaryFragment == null) {
            onFirstPrimaryItem();
        }
        this.primaryFragment = (Fragment) object;
    }
}
