package unnamed;

import android.support.design.widget.TabLayout;

import com.fenrelor.syb.client.game.NewGameListFragment;

/**
 * The order tabs of the new-games list: choosing one loads the list again in that order (0 newest,
 * 1 lowest discount).
 */
public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final NewGameListFragment fragment;

    public TabSelectListener(NewGameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.startRefresh();
        fragment.loadData(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
