package unnamed;

import android.support.design.widget.TabLayout;

import com.fenrelor.syb.client.game.UpComingGameFragment;

/**
 * The order tabs of the upcoming-games list: choosing one asks the list again in that order (0
 * hottest this week, 1 most booked).
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final UpComingGameFragment fragment;

    public TabSelectedListener(UpComingGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.requestHomeInfo(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
