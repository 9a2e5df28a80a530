/*
 * Logs which ranking tab is selected: pages 0, 1 and 2 each log their own event, while other
 * positions and the scroll callbacks record nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrelor.syb.client.rank.GameRankFragment;

/**
 * @Description 排行榜页面变化
 */
public class RankPageChangeListener implements ViewPager.OnPageChangeListener {

    public final GameRankFragment fragment;

    public RankPageChangeListener(final GameRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions follow the pager's page order, e.g. selecting position 1 logs
        // "event_rank_hot_click".
        if (position == 0) {
            PageTracker.trackEvent("event_rank_new_click");
        } else if (position == 1) {
            PageTracker.trackEvent("event_rank_hot_click");
        } else if (position == 2) {
            PageTracker.trackEvent("event_rank_discount_click");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
