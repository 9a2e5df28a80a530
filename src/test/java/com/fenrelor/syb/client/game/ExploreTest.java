package com.fenrelor.syb.client.game;

import android.support.v4.view.ViewPager;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test public void detail() throws Exception {
        AppDriver d = GameScreens.open(a -> NavigationUtil.getInstance().toGameDetailInfo(a, 1, null, "test"));
        AppDriver.runFor(1000);
        System.out.println("TAB0 " + d.texts());
        ViewPager p = d.current.findViewById(com.fenrelor.syb.R.id.view_pager);
        p.setCurrentItem(1); AppDriver.runFor(1500);
        System.out.println("TAB1 " + d.texts());
        p.setCurrentItem(2); AppDriver.runFor(1500);
        System.out.println("TAB2 " + d.texts());
        p.setCurrentItem(3); AppDriver.runFor(1500);
        System.out.println("TAB3 " + d.texts());
        com.fenrelor.syb.widget.DownloadProgressBtn b = d.current.findViewById(com.fenrelor.syb.R.id.download_game);
        b.findViewById(com.fenrelor.syb.R.id.container_layout).performClick();
        AppDriver.runFor(3000);
        System.out.println("DL " + d.texts() + " state=" + com.fenrelor.syb.widget.DownloadProgressBtn.stateOf(b));
        d.follow();
        System.out.println("DL2 " + d.current);
    }
}
