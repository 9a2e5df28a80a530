package com.fenrelor.syb.client.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Button;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.CateAreaTestBase;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.model.ActBannerGroupInfo;
import com.fenrelor.syb.model.ActBannerInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActTest extends CateAreaTestBase {
    private Fragment shownFragment() {
        return ((NormalActivity) driver.current).getSupportFragmentManager().getFragments().get(0);
    }

    /** A1: the welfare tab builds big banners with the quick cards, then the small banners; card 2 opens the coupon activities. */
    @Test
    public void welfareTab() throws Exception {
        ActFragment tab = ActFragment.newInstance();
        hostTab(tab);
        waitFor(() -> !tab.getDataList().isEmpty());
        assertTrue(tab.getDataList().get(0) instanceof ActBannerGroupInfo);
        assertTrue(tab.getDataList().get(1) instanceof ActBannerInfo);
        // the cards below the banners, the game mission and the activities follow
        assertTrue(String.valueOf(tab.getDataList()), tab.getDataList().get(2) instanceof com.fenrelor.syb.model.BigSmallBannerInfo);
        assertTrue(tab.getDataList().stream().anyMatch(o -> o instanceof com.fenrelor.syb.model.ActGameMission));
        assertTrue(tab.getDataList().stream().anyMatch(o -> o instanceof com.fenrelor.syb.model.ActWelfareList));
        // the third card says what it opens, the server's third card: 积分说明
        assertTrue(driver.tap("积分说明"));
        assertTrue(driver.current.getIntent().getStringExtra("url").endsWith("/files/web/gh/jifen_faq.html"));
        driver.current = host;
        // a small banner opens what it shows: the first, 新游上线 星辰战纪, that game's detail
        host.findViewById(R.id.ad_icon_click).performClick();
        assertEquals(com.fenrelor.syb.client.game.detail.GameDetailActivity.class.getName(), started().getComponent().getClassName());
        host.findViewById(R.id.guide_two_click).performClick();
        Intent next = started();
        assertEquals(NormalActivity.class.getName(), next.getComponent().getClassName());
        driver.start(next);
        waitForText("新人专享");
    }

    /** A2: coupon activities (/activity/home): an item opens its coupon detail. */
    @Test
    public void couponActivities() throws Exception {
        open(a -> nav().toCouponActList(a));
        waitForText("新人专享");
        assertTrue(shows("共1张券"));
        tapRow("新人专享");
        assertTrue(shownFragment() instanceof CouponDetailFragment);
        waitForText("一键领取");
    }

    private android.widget.TextView textView(String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        driver.current.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return (android.widget.TextView) found.get(0);
    }

    /** A3: "一键领取" sends a guest to log in; a user gets the coupons once, and the button turns "已领取". */
    @Test
    public void claimCouponsOfAnActivity() throws Exception {
        open(a -> nav().toDetailCoupon(a, 1));
        waitForText("一键领取");
        driver.current.findViewById(R.id.get_all).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        login("tester");
        open(a -> nav().toDetailCoupon(a, 1));
        waitForText("一键领取");
        // the cached copy shows first, then the fresh answer (ActManager.requestCouponDetail): let that come in
        AppDriver.runFor(1000);
        driver.current.findViewById(R.id.get_all).performClick();
        waitForText("已领取");
        open(a -> nav().toDetailCoupon(a, 1));
        waitForText("已领取");
        assertTrue(!((Button) driver.current.findViewById(R.id.get_all)).hasOnClickListeners());
    }

    /** A4: game tasks and new-game welfare as two tabs (getGameActListUrl, getWelfareActivityListUrl). */
    @Test
    public void gameTasksAndNewGameWelfare() throws Exception {
        open(a -> nav().toGameTaskList(a));
        waitForText("新游福利");
        assertTrue(shows("游戏任务"));
        waitForText("星辰战纪");
        driver.tap("新游福利");
        waitForText("充值返利");
    }

    /** A5: weekend activities. */
    @Test
    public void weekendActivities() throws Exception {
        open(a -> nav().toWeekendAct(a));
        waitForText("周末活动");
        waitForText("充值返利");
    }

    /** A6: the limited-time discount zone (/timelimitdiscount/list): the lowest discount on top, the others as rows with their countdowns. */
    @Test
    public void timeLimitedDiscounts() throws Exception {
        open(a -> nav().toTimeLimitList(a));
        waitForText("限时折扣区");
        waitForText("幻想三国");
        assertTrue(shows("3.5折") && shows("极速飞车") && shows("5.0折") && shows("剩余"));
        // the title at the bar's start stands apart from the back button's word
        android.widget.TextView back = textView("返回"), title = textView("限时折扣区");
        assertTrue(title.getLeft() - (back.getLeft() + back.getPaint().measureText("返回")) >= 8 * back.getResources().getDisplayMetrics().density);
        // the top game's 下载 downloads it; done, its button offers to install it
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        DownloadProgressBtn button = driver.current.findViewById(com.fenrelor.ttwj.R.id.download_game);
        button.performContainerClick();
        AppDriver.until(() -> button.getState() == 1, 20000);
        assertTrue(driver.texts().toString(), shows("安装") && !shows("打开"));
    }

    /** A7: a top-up package's games and coupons (/rechargepackage/info). */
    @Test
    public void topUpPackageDetail() throws Exception {
        open(a -> nav().toDetailTopUpPkg(a, 1, 1));
        waitForText("游戏礼包详情");
        waitForText("星辰战纪");
        // the package's start as the server has it
        waitForText(unnamed.TimeUtil.formatDateTime(1764986400L));
        assertTrue(shows(unnamed.TimeUtil.formatDateTime(1764986400L)));
    }

    /** A7: an H5 game's top-up package opens its package detail as an H5 game's. */
    @Test
    public void topUpPackageOfAnH5GameOpensAsH5() throws Exception {
        login("tester");
        open(a -> nav().toDetailTopUpPkg(a, 5, 3));
        waitForText("仙侠见面礼");
        tapRow("仙侠见面礼");
        assertTrue(driver.current.getIntent().getBooleanExtra("extra_is_h5_game_type", false));
    }

    /** A8: the older generic list page: top-up packages (type 1, /rechargepackage/list) or time-limited discounts (type 0). */
    @Test
    public void morePageLists() throws Exception {
        open(a -> nav().toMorePageActivity(a, "充值礼包", 1));
        waitForText("充值礼包");
        waitForText("新手礼包");
        assertTrue(shows("共100个礼包") && shows("三国礼包"));
        open(a -> nav().toMorePageActivity(a, "限时折扣", 0));
        waitForText("幻想三国");
        assertTrue(shows("极速飞车"));
    }
}
