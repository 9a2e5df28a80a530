package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.comment.CommentDetailActivity;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Game detail, its coupon list, upcoming-game detail, comment thread, and the login gates in front of gift packages and posting. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailScreensTest {
    private static NavigationUtil nav() {
        return NavigationUtil.getInstance();
    }

    @Test
    public void detailShowsHeaderAndFourTabs() throws Exception { // D1
        AppDriver d = GameScreens.open(a -> nav().toGameDetailInfo(a, 1, null, "测试"));
        assertEquals(GameDetailActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "星辰战纪"));
        ViewPager pager = d.current.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("详情", pager.getAdapter().getPageTitle(0));
        assertEquals("交易", pager.getAdapter().getPageTitle(3));
    }

    @Test
    public void detailGiftAndNewsTabs() throws Exception { // D4, D5, D7
        AppDriver d = GameScreens.open(a -> nav().toGameDetailInfo(a, 1, null, "测试"));
        assertTrue(GameScreens.shows(d, "热门"));
        ViewPager pager = d.current.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        assertTrue(GameScreens.shows(d, "新手礼包"));
        assertTrue(d.texts().contains("去领取"));
        pager.setCurrentItem(2);
        assertTrue(GameScreens.shows(d, "新手入门"));
        assertTrue(d.texts().contains("攻略"));
    }

    @Test
    public void couponStripOpensTheGamesCoupons() throws Exception { // D9
        AppDriver d = GameScreens.open(a -> nav().toGameDetailInfo(a, 1, null, "测试"));
        assertTrue(GameScreens.shows(d, "优惠券"));
        d.current.findViewById(R.id.quan_container).performClick();
        d.follow();
        assertEquals(NormalActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "星辰战纪优惠券"));
        assertTrue(GameScreens.shows(d, "满10减5"));
    }

    @Test
    public void upcomingGameDetail() throws Exception { // G9
        AppDriver d = GameScreens.open(a -> nav().toNewGameDetail(a, 5, false));
        assertEquals(NewGameDetailActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "仙侠小游戏"));
        assertTrue(d.texts().contains("详情") && d.texts().contains("资讯"));
    }

    @Test
    public void commentThreadShowsTheComment() throws Exception { // C3
        AppDriver d = GameScreens.open(a -> nav().toCommentDetailActivity(a, 1, 1L, null));
        assertEquals(CommentDetailActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "画面很棒，剧情也好。"));
        assertTrue(d.texts().contains("玩家甲"));
        d.current.findViewById(R.id.favor_layout).performClick(); // C5: a guest's like goes to login
        AppDriver.idle();
        d.follow();
        assertEquals(LoginActivity.class, d.current.getClass());
    }

    @Test
    public void guestsAreSentToLoginFirst() throws Exception { // C1, D6 gates
        AppDriver gift = GameScreens.open(a -> nav().toGiftPkgDetail(a, 1, "com.example.game.star", false));
        assertEquals(LoginActivity.class, gift.current.getClass());
        AppDriver post = GameScreens.open(a -> nav().toCommentSubmit(a, "星辰战纪", 1));
        assertEquals(LoginActivity.class, post.current.getClass());
    }
}
