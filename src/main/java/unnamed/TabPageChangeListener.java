/*
 * Maps the selected page index to a name from TABS and sends it as a My_Game_Page event through
 * LogFacade; scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;

/**
 * Logs which tab of "我的游戏" the user turns to (0 downloading, 1 installed, 2 booked).
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Index order has to match the pager's page order, since onPageSelected uses the position
     * directly.
     */
    public static final String[] TABS = {"My_Game_Downloading_Tab", "My_Game_Installed_Tab", "My_Game_Booked_Tab"};
    public final MyGameListActivity activity;

    public TabPageChangeListener(MyGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Skips a position outside the three names, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (position >= 0 && position < TABS.length) {
            LogFacade.logEvent("My_Game_Page", TABS[position]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
