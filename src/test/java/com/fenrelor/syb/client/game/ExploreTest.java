package com.fenrelor.syb.client.game;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test public void detail() throws Exception {
        AppDriver d = GameScreens.open(a -> NavigationUtil.getInstance().toGameDetailInfo(a, 1, null, "test"));
        AppDriver.runFor(2000);
        Object fl = d.current.findViewById(com.fenrelor.syb.R.id.view_pager).getParent().getParent();
        java.lang.reflect.Field f = fl.getClass().getDeclaredField("styleStrategy"); f.setAccessible(true);
        System.out.println("STRATEGY " + f.get(fl));
        com.fenrelor.syb.model.GameInfo gi = new com.fenrelor.syb.model.GameInfo();
        gi.mGameMajorInfoStr = "http://127.0.0.1/img/x.png";
        System.out.println("MAJOR " + gi.getGameMajorInfo());
    }
}
