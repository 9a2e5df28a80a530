package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.comment.CommentDetailActivity;
import com.fenrelor.syb.client.game.comment.CommentListFragment;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Game detail (its tabs, H5 start, share, discount tip, task, coupon lists), upcoming-game detail, comments (list, thread, reply, report), and the login gates in front of gift packages and posting. */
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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the picture is decoded
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void majorGameShowsItsCoverBlurredBehindThePage() throws Exception { // a major game: its cover picture, blurred, behind the page
        AppDriver d = GameScreens.open(a -> nav().toGameDetailInfo(a, 6, null, "测试"));
        assertTrue(GameScreens.shows(d, "云端争霸"));
        android.view.View blur = d.current.findViewById(R.id.blur_bg);
        for (int i = 0; i < 60 && !blur.isShown(); i++) {
            AppDriver.runFor(100);
        }
        assertTrue(blur.isShown());
        assertTrue(blur.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        // its tabs, in the game's colours
        assertTrue(GameScreens.shows(d, "礼包") && GameScreens.shows(d, "交易"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the game header takes most of the default 470dp
    public void detailGiftAndNewsTabs() throws Exception { // D4, D5, D7
        AppDriver d = GameScreens.open(a -> nav().toGameDetailInfo(a, 1, null, "测试"));
        assertTrue(GameScreens.shows(d, "热门"));
        // the top comments head the detail tab (they come after 热门, the game's label, and go in above the rows shown)
        RecyclerView detail = ((com.fenrelor.syb.client.game.detail.GDetailFragmentV2) ((android.support.v4.app.FragmentActivity) d.current)
                .getSupportFragmentManager().getFragments().get(0)).getDataListView().getRecyclerView();
        assertTrue(AppDriver.until(() -> { detail.scrollToPosition(0); return d.texts().contains("画面很棒，剧情也好。"); }, 10000));
        ViewPager pager = d.current.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        d.current.findViewById(R.id.img_comment).performClick(); // C1: to comment, a guest logs in first
        assertEquals(LoginActivity.class.getName(), shadowOf(d.current).getNextStartedActivity().getComponent().getClassName());
        assertTrue(GameScreens.shows(d, "新手礼包"));
        assertTrue(d.texts().contains("去领取"));
        pager.setCurrentItem(2);
        assertTrue(GameScreens.shows(d, "新手入门"));
        assertTrue(d.texts().contains("攻略"));
        // 礼包 and back: the 资讯 card bound again shows one 开服 header and the real server, no blank row
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) d.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.fenrelor.syb.client.game.detail.GInformationFragment) {
                ((com.fenrelor.syb.client.game.detail.GInformationFragment) f).getDataListView().getRecyclerView().getAdapter().notifyDataSetChanged();
            }
        }
        AppDriver.runFor(300);
        assertEquals(1, java.util.Collections.frequency(d.texts(), "服务器名称"));
        assertEquals(1, java.util.Collections.frequency(d.texts(), "双线1服"));
        assertTrue(!d.texts().contains("1970-01-01"));
        d.current.findViewById(R.id.announce_item).performClick(); // a strategy row opens its page
        assertEquals(com.fenrelor.syb.client.web.RAWebViewActivity.class.getName(),
                shadowOf(d.current).getNextStartedActivity().getComponent().getClassName());
    }

    /** D7: a section's 更多 lists it all in a dialog; the page recreated by the system (the list is not given again), the dialog closes. */
    @Test
    public void recreatedSectionListCloses() throws Exception {
        AppDriver opened = GameScreens.open(a -> nav().toGameDetailInfo(a, 1, null, "测试"));
        org.robolectric.android.controller.ActivityController<GameDetailActivity> page =
                org.robolectric.Robolectric.buildActivity(GameDetailActivity.class, opened.current.getIntent()).setup();
        AppDriver d = new AppDriver();
        d.current = page.get();
        assertTrue(GameScreens.shows(d, "星辰战纪"));
        ((ViewPager) d.current.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(GameScreens.shows(d, "双线1服"));
        d.current.findViewById(R.id.service_go_all).performClick();
        AppDriver.idle();
        assertTrue(GameScreens.shows(d, "星辰战纪开服"));
        page.recreate();
        AppDriver.idle();
        for (android.support.v4.app.Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            assertTrue(!(f instanceof unnamed.DetailListDialog));
        }
    }

    @Test
    public void couponStripOpensTheGamesCoupons() throws Exception { // D9
        AppDriver d = GameScreens.open(a -> nav().toGameDetailInfo(a, 1, null, "测试"));
        assertTrue(GameScreens.shows(d, "星辰战纪") && GameScreens.shows(d, "优惠券")); // the strip may come before the game it opens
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
        assertTrue(d.texts().contains("分享")); // the title bar's share button says what it does
        // the game's icon and name lie below the title bar, not under it
        int[] bar = new int[2], icon = new int[2];
        d.current.findViewById(R.id.toolbar).getLocationInWindow(bar);
        d.current.findViewById(R.id.game_icon).getLocationInWindow(icon);
        assertTrue(bar[1] + d.current.findViewById(R.id.toolbar).getHeight() <= icon[1]);
    }

    @Test
    public void backLeavesUpcomingGameDetailAfterAnInlineVideo() throws Exception { // G9: a video played in the page, not full screen
        AppDriver d = GameScreens.open(a -> nav().toNewGameDetail(a, 8, false));
        assertTrue(GameScreens.shows(d, "未来之城"));
        cn.jzvd.JZVideoPlayerManager.setFirstFloor(new cn.jzvd.JZVideoPlayerStandard(d.current));
        try {
            d.current.onBackPressed();
            assertTrue(d.current.isFinishing());
        } finally {
            cn.jzvd.JZVideoPlayerManager.setFirstFloor(null);
        }
    }

    @Test
    public void bookingAnUpcomingGameReadsBooked() throws Exception { // G9: 预约 books the game
        AppDriver d = GameScreens.open(a -> nav().toNewGameDetail(a, 8, false));
        assertTrue(GameScreens.shows(d, "未来之城"));
        GameScreens.login();
        assertTrue(d.tap("预约"));
        assertTrue(GameScreens.shows(d, "已预约"));
        TextView book = d.current.findViewById(R.id.book_game_btn);
        // its word reads on the button's colour
        assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(book.getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) book.getBackground()).getColor()) >= 3);
        // the server counts the users who booked it, each their own booking: a guest sees 1 and 预约
        AppDriver again = GameScreens.open(a -> nav().toNewGameDetail(a, 8, false));
        assertTrue(GameScreens.shows(again, "1人关注") && !again.texts().contains("已预约"));
        NewGameDetailActivity page = (NewGameDetailActivity) again.current;
        GameScreens.login("inviter"); // another user, who books it too
        page.requestData();
        AppDriver.runFor(1500);
        assertTrue(again.tap("预约"));
        assertTrue(GameScreens.shows(again, "2人关注"));
        GameScreens.login(); // the first user cancels theirs: 1, the other's booking stays
        page.requestData();
        AppDriver.runFor(1500);
        assertTrue(again.tap("已预约"));
        assertTrue(GameScreens.shows(again, "1人关注"));
        GameScreens.login("inviter");
        page.requestData();
        assertTrue(GameScreens.shows(again, "已预约"));
    }

    @Test
    public void commentThreadShowsTheComment() throws Exception { // C3
        AppDriver d = GameScreens.open(a -> nav().toCommentDetailActivity(a, 1, 1L, null));
        assertEquals(CommentDetailActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "画面很棒，剧情也好。"));
        assertTrue(d.texts().contains("玩家甲"));
        int at = d.texts().indexOf("画面很棒，剧情也好。"); // under the comment, its report and its reply say what they do
        assertEquals(java.util.List.of("画面很棒，剧情也好。", "举报", "回复评论"), d.texts().subList(at, at + 3));
        assertTrue(d.tap("赞")); // C5: a guest's like (its word beside the picture) goes to login
        assertEquals(LoginActivity.class, d.current.getClass());
        // a like is its user's, and the count the users who like it: one user's 赞 makes 4
        AppDriver liked = GameScreens.open(a -> nav().toCommentDetailActivity(a, 1, 1L, null));
        GameScreens.login();
        assertTrue(GameScreens.shows(liked, "画面很棒，剧情也好。") && liked.tap("赞"));
        AppDriver.runFor(1000);
        AppDriver other = GameScreens.open(a -> nav().toCommentDetailActivity(a, 1, 1L, null)); // a guest: 4, not lit
        assertTrue(AppDriver.until(() -> favorCount(other) != null && "4".equals(favorCount(other).getText().toString()), 5000));
        assertEquals(unnamed.ResourceUtil.getColor(R.color.gray_bbbbbb), favorCount(other).getCurrentTextColor());
        GameScreens.login("inviter"); // a second user's 赞 adds theirs
        assertTrue(other.tap("赞"));
        AppDriver.runFor(1000);
        AppDriver again = GameScreens.open(a -> nav().toCommentDetailActivity(a, 1, 1L, null));
        assertTrue(AppDriver.until(() -> favorCount(again) != null && "5".equals(favorCount(again).getText().toString()), 5000));
    }

    private static TextView favorCount(AppDriver d) {
        return d.current.findViewById(R.id.favor_count); // the comment's, above its replies
    }

    @Test
    public void guestsAreSentToLoginFirst() throws Exception { // C1, D6 gates
        AppDriver gift = GameScreens.open(a -> nav().toGiftPkgDetail(a, 1, "com.example.game.star", false));
        assertEquals(LoginActivity.class, gift.current.getClass());
        AppDriver post = GameScreens.open(a -> nav().toCommentSubmit(a, "星辰战纪", 1));
        assertEquals(LoginActivity.class, post.current.getClass());
    }

    @Test
    public void h5GameStartsFromItsDetailPage() throws Exception { // D3
        AppDriver d = GameScreens.open(a -> nav().toH5Detail(a, 5, "测试"));
        assertTrue(GameScreens.shows(d, "开始游戏"));
        GameScreens.login();
        assertTrue(d.tap("开始游戏"));
        for (int i = 0; i < 50 && !(d.current instanceof H5gActivity); i++) { // the game's page comes with the server's answer
            AppDriver.runFor(200);
            d.follow();
        }
        assertEquals(H5gActivity.class, d.current.getClass());
    }

    @Test
    public void bookingGameCouponsAreClaimed() throws Exception { // D10
        AppDriver d = GameScreens.open(a -> nav().toNewGameDetail(a, 1, false));
        assertTrue(GameScreens.shows(d, "星辰战纪"));
        d.current.findViewById(R.id.quan_container).performClick();
        d.follow();
        assertEquals(NormalActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "满10减5"));
        GameScreens.login();
        assertTrue(d.tap("去领取"));
        assertTrue(GameScreens.shows(d, "已领取"));
    }

    @Test
    public void shareTheGameAndReadItsDiscount() throws Exception { // D11
        AppDriver d = GameScreens.open(a -> nav().toGameDetailInfo(a, 1, null, "测试"));
        assertTrue(GameScreens.shows(d, "星辰战纪"));
        d.current.findViewById(R.id.share_word).performClick(); // the word beside the picture
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("星辰战纪，好玩的角色扮演游戏"));
        d.current.findViewById(R.id.discount_ll).performClick();
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing() && ((TextView) tip.getContentView()).getText().toString().startsWith("本游戏充值享"));
    }

    @Test
    public void taskIconOpensTheGamesTask() throws Exception { // D12
        AppDriver d = GameScreens.open(a -> nav().toGameDetailInfo(a, 1, null, "测试"));
        assertTrue(GameScreens.shows(d, "星辰战纪"));
        assertTrue(d.tap("任务")); // the word beside the picture
        assertEquals(GameTaskDetailActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "试玩星辰战纪"));
    }

    @Test
    public void bookingGameNewsShowsMessagesWithoutNotices() throws Exception { // game 1 has a message and no notice
        AppDriver d = GameScreens.open(a -> a.startActivity(NormalActivity.newIntent(a, com.fenrelor.syb.client.game.detail.BGInformationFragment.class).putExtra("extra_game_id", 1)));
        assertTrue(GameScreens.shows(d, "新手入门"));
    }

    /** Game 1's comment list, shown. */
    private static AppDriver commentsOfGame1() throws Exception {
        GameInfo game = new GameInfo();
        game.gameId = 1;
        AppDriver d = GameScreens.open(a -> a.startActivity(NormalActivity.newIntent(a, CommentListFragment.class).putExtra("extra_game_info", game)));
        assertTrue(GameScreens.shows(d, "打击感不错。"));
        return d;
    }

    @Test
    public void allCommentsInTwoOrders() throws Exception { // C2
        AppDriver d = commentsOfGame1();
        assertTrue(d.texts().indexOf("画面很棒，剧情也好。") < d.texts().indexOf("打击感不错。")); // most liked first
        d.current.findViewById(R.id.tv_new).performClick();
        assertTrue(AppDriver.until(() -> d.texts().contains("打击感不错。") && d.texts().indexOf("画面很棒，剧情也好。") > d.texts().indexOf("打击感不错。"), 5000)); // newest first
    }

    @Test
    public void tappingACommentRowOpensItsThread() throws Exception { // C2
        AppDriver d = commentsOfGame1();
        while (shadowOf(d.current).getNextStartedActivity() != null) { } // nothing opened yet
        d.current.findViewById(R.id.comment_item_view).performClick(); // the row itself, not its text
        Intent thread = shadowOf(d.current).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), thread == null ? null : thread.getComponent().getClassName());
    }

    @Test
    public void replyToAComment() throws Exception { // C4
        AppDriver d = GameScreens.open(a -> nav().toCommentDetailActivity(a, 1, 2L, null));
        assertTrue(GameScreens.shows(d, "打击感不错。"));
        d.current.findViewById(R.id.btn_response).performClick(); // a guest is sent to log in
        assertEquals(LoginActivity.class.getName(), shadowOf(d.current).getNextStartedActivity().getComponent().getClassName());
        GameScreens.login();
        ((TextView) d.current.findViewById(R.id.edit_content)).setText("手感确实好");
        d.current.findViewById(R.id.btn_response).performClick();
        for (int i = 0; i < 20 && !"提交成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.runFor(200);
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        AppDriver again = GameScreens.open(a -> nav().toCommentDetailActivity(a, 1, 2L, null));
        assertTrue(GameScreens.shows(again, "打击感不错。"));
        RecyclerView replies = ((TTDataListView) again.current.findViewById(R.id.recycler_view)).getRecyclerView();
        replies.scrollToPosition(replies.getAdapter().getItemCount() - 1); // down to the replies
        AppDriver.runFor(300);
        assertTrue(again.texts().toString(), again.texts().contains("回复 玩家乙 :  手感确实好"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void commentThreadSettles() throws Exception { // C3
        AppDriver d = GameScreens.open(a -> nav().toCommentDetailActivity(a, 1, 2L, null));
        assertTrue(GameScreens.shows(d, "打击感不错。"));
        final int[] passes = {0};
        d.current.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> passes[0]++);
        AppDriver.runFor(1000);
        assertTrue("layout passes: " + passes[0], passes[0] < 5);
        assertEquals("发表一下看法吧~", String.valueOf(((TextView) d.current.findViewById(R.id.edit_content)).getHint()));
    }

    @Test
    public void reportAComment() throws Exception { // C6
        AppDriver d = GameScreens.open(a -> nav().toCommentDetailActivity(a, 1, 1L, null));
        assertTrue(GameScreens.shows(d, "画面很棒，剧情也好。"));
        GameScreens.login();
        // 玩家乙's reply under it first: the report is that reply's
        assertTrue(GameScreens.shows(d, "回复 玩家甲 :  同感！"));
        d.current.findViewById(R.id.user_report).performClick();
        assertTrue(d.waitForText("病毒", 5000) && d.tap("病毒"));
        int before = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppDriver.until(() -> ShadowToast.shownToastCount() > before, 5000);
        assertEquals("已举报", ShadowToast.getTextOfLatestToast()); // its text, not the server time
        d.touch(d.current.findViewById(R.id.comment_more)); // the comment is still open to a report: a finger on 举报
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick(); // 举报
        assertTrue(d.waitForText("病毒", 5000) && d.tap("病毒"));
        int first = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(AppDriver.until(() -> ShadowToast.shownToastCount() > first, 5000)); // its 已举报: the report is in before the next check
        int reported = ShadowToast.shownToastCount();
        d.current.findViewById(R.id.comment_more).performClick(); // reported once: the server refuses a second one
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        assertTrue(AppDriver.until(() -> ShadowToast.shownToastCount() > reported, 5000)); // the refusal, not the report's toast
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        d.current.findViewById(R.id.user_report).performClick(); // and the reply too
        assertTrue(AppDriver.until(() -> ShadowToast.shownToastCount() > toasts, 5000));
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
        GameScreens.login("inviter"); // for another user the reply is still open to a report
        d.current.findViewById(R.id.user_report).performClick();
        assertTrue(d.waitForText("病毒", 5000) && d.tap("病毒"));
    }
}
