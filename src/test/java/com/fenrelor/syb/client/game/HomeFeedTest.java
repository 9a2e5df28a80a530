package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.util.NavigationUtil;
import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab: the feed from /app/home_v2, its top bar (search, messages) and the gift float. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    static GameListFragment feed(AppDriver d) {
        return (GameListFragment) ((HomeActivity) d.current).getIndexFragment(0);
    }

    /** The texts of every row of the feed, scrolling it through as a person would. */
    static Set<String> feedTexts(AppDriver d) throws Exception {
        RecyclerView rv = feed(d).getRecycleView();
        Set<String> out = new LinkedHashSet<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppDriver.runFor(200);
            out.addAll(d.texts());
        }
        return out;
    }

    @Test
    public void homeFeedShowsItsModules() throws Exception { // G1
        AppDriver d = GameScreens.open(a -> NavigationUtil.getInstance().toHome(a));
        assertTrue(GameScreens.shows(d, "新游上线"));
        assertEquals("大家都在搜“星辰战纪”", feed(d).searchEditText.getHint().toString());
        Set<String> texts = feedTexts(d);
        // banners, the nav bar, the recommend, topic and rank modules, a titled game list
        for (String t : new String[] {"新游上线", "排行榜", "领券", "精品推荐", "休闲时光", "仙侠小游戏", "新游榜", "最受欢迎", "热门游戏", "消除乐园"}) {
            assertTrue(t, texts.contains(t));
        }
    }
}
