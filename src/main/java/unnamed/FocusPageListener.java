package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.client.game.FocusMsgListActivity;

/**
 * A message kind's page was shown: it becomes the selected tab, its red point goes away (it is
 * being read) and the page loads its messages.
 */
public class FocusPageListener implements ViewPager.OnPageChangeListener {
    public final FocusMsgListActivity activity;

    public FocusPageListener(FocusMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectedTab = position;
        // Tab 0 holds notices (type 3), tab 1 activities (2), tab 2 bookings (1).
        activity.showRedPoint(3 - position, false);
        ((BaseFragment) activity.pagerAdapter.getItem(position)).visibleToUpdate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
