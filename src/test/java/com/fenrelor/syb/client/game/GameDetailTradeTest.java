package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.GTradeFragment;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game detail's trade tab: a sectioned list of the accounts for sale for this game. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the game header takes most of the default 470dp
public class GameDetailTradeTest {
    @Test
    public void tradeTabListsTheGamesAccountsForSale() throws Exception { // D8
        AppDriver d = GameScreens.open(a -> NavigationUtil.getInstance().toGameDetailInfo(a, 1, null, "测试"));
        assertTrue(GameScreens.shows(d, "星辰战纪"));
        ((ViewPager) d.current.findViewById(R.id.view_pager)).setCurrentItem(3);
        AppDriver.runFor(1000);
        // the accounts follow the list's header: scroll down to them
        for (Fragment f : ((FragmentActivity) d.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof GTradeFragment) {
                RecyclerView rv = ((GTradeFragment) f).getDataListView().getRecyclerView();
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            }
        }
        assertTrue(GameScreens.shows(d, "满级账号"));
    }
}
