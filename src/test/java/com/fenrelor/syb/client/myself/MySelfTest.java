/*
 * Hosts MySelfFragment in a bare FragmentActivity, as HomeActivity hosts it, and checks what the
 * tab shows for a guest and for a logged-in user, and which activity each entry starts. showTab
 * builds the host, commits the fragment at once, and points the driver at it so that texts() and
 * tap() read the tab. startedBy clicks one view of the fragment and reports the class of the
 * activity started from the tab. A test that calls showTab twice replaces the driver first; the
 * setup of coupons, packages, app config and the server switch goes through the base class's
 * helpers and the service locator.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M1, M18, M21: the "我的" tab, hosted as HomeActivity hosts it (tab 4), and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MySelfTest extends AccountTestBase {
    /**
     * tab and fragment are set only by showTab, so each test calls it before reading either one.
     */
    private FragmentActivity tab;
    private MySelfFragment fragment;

    private void showTab() throws Exception {
        tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = MySelfFragment.newInstance();
        // commitNow makes the fragment's view exist on return, which the lookups that follow rely
        // on.
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Nothing was started through an intent here, so the driver's current screen is set by
        // hand.
        driver.current = tab;
        // Gives the fragment's profile and count requests a second to answer before any checks.
        AppDriver.runFor(1000);
    }

    /**
     * getNextStartedActivity removes what it returns, so each call sees only its own click's
     * activity, or null when the click started none.
     */
    private String startedBy(int id) {
        View v = fragment.getView().findViewById(id);
        v.performClick();
        AppDriver.idle();
        Intent i = shadowOf(tab).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void guestSeesInvitationToLogIn() throws Exception {
        showTab();
        assertTrue(driver.texts().toString(), shows("登录领福利，折扣享不停"));
        assertEquals(LoginActivity.class.getName(), startedBy(R.id.login_btn));
        assertEquals(RegisterActivity.class.getName(), startedBy(R.id.register_btn));
        // For a guest, the coupon entry is stopped by the login gate.
        assertEquals("the coupons need a login", LoginActivity.class.getName(), startedBy(R.id.coupon_list));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void loggedInUserSeesProfileAndEntries() throws Exception {
        login();
        showTab();
        waitForText("测试玩家");
        assertTrue(driver.texts().toString(), shows("测试玩家"));
        // 个人设置 reads on the header picture behind it
        int header = android.graphics.BitmapFactory.decodeResource(tab.getResources(), R.drawable.app_introduce_1).getPixel(0, 0);
        assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(((android.widget.TextView) fragment.getView()
                .findViewById(R.id.user_logined_detail_view)).getCurrentTextColor(), header) >= 4.5);
        assertEquals(CouponListActivity.class.getName(), startedBy(R.id.coupon_list));
        assertEquals(MyGameListActivity.class.getName(), startedBy(R.id.item_game));
        assertEquals(FeedBackActivity.class.getName(), startedBy(R.id.feed_back_view));
        assertEquals(WalletActivity.class.getName(), startedBy(R.id.wallet));
        assertEquals(SettingActivity.class.getName(), startedBy(R.id.account_setting_view));
        assertEquals(UserDetailInfoActivity.class.getName(), startedBy(R.id.user_icon_content));
        // Only that an activity starts is checked here, not its class.
        assertNotNull(startedBy(R.id.gift_package_list));
        assertNotNull(startedBy(R.id.account_appeal_view));
        assertEquals(ChangePasswordActivity.class.getName(), startedBy(R.id.change_pwd_view));
        assertEquals("no pay password yet", SetPaymentPasswordActivity.class.getName(), startedBy(R.id.payment_password_view));
        assertEquals("a phone is bound", ChangeUserPhoneActivity.class.getName(), startedBy(R.id.change_phone_item));
    }

    @Test
    public void newCouponShowsItsRedPointAndPackagesAreCounted() throws Exception {
        // The lookup is lazy because fragment stays null until showTab runs.
        java.util.function.Supplier<String> packages = () -> ((android.widget.TextView) fragment.getView().findViewById(R.id.package_count_text)).getText().toString();
        freshUser(false);
        // a coupon gained and two packages received: the new coupon's red point, and the count 我的礼包 lists
        assertEquals(0, result(cb -> unnamed.ServiceLocator.get(unnamed.CouponService.class).getGameCouponComposite(1, cb)));
        // Two packages, "1" and "3", are received, so the tab's package count should read "2".
        for (String id : new String[] {"1", "3"}) {
            assertEquals(0, result(cb -> ((unnamed.GameManager) unnamed.ServiceLocator.get(unnamed.DownloadManager2.class)).requestReceiveGiftPackage(host, id, cb)));
        }
        showTab();
        waitFor(() -> "2".equals(packages.get()));
        assertEquals("2", packages.get());
        assertEquals(View.VISIBLE, fragment.couponRedPoint.getVisibility());
        driver = new AppDriver();
        open(a -> nav().toMyPackage(a));
        waitFor(() -> shows("新手礼包") && shows("仙侠见面礼"));
        assertTrue(driver.texts().toString(), shows("新手礼包") && shows("仙侠见面礼"));
    }

    @Test
    public void shareAndCustomerService() throws Exception {
        login();
        showTab();
        // M18: the app is shared through the system share sheet with the invitation link
        fragment.getView().findViewById(R.id.share_container).performClick();
        Intent share = shadowOf(tab).getNextStartedActivity();
        assertNotNull(share);
        // A chooser wraps the real share in EXTRA_INTENT; otherwise the started intent is the
        // share itself.
        Intent sent = share.hasExtra(Intent.EXTRA_INTENT) ? (Intent) share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http"));
        // M21: customer service is the enterprise WeChat id, copied to the clipboard
        fragment.getView().findViewById(R.id.connect_customer_service).performClick();
        AppDriver.idle();
        assertTrue(shows("请联系企业微信客服"));
        assertTrue(driver.tap("复制企业微信"));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) tab.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Only that some text was copied is checked, not which text.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().length() > 0);
    }

    @Test
    public void catFishingEntranceFollowsAppConfigAndServerSwitchIsDebugOnly() throws Exception {
        showTab();
        // Before the app config is loaded, the entrance is hidden but still takes its space.
        assertEquals("no app config yet", View.INVISIBLE, fragment.getView().findViewById(R.id.mg_cat_fishing).getVisibility());
        // M31: the server switch is shown in debuggable builds only
        assertEquals(View.INVISIBLE, fragment.getView().findViewById(R.id.service_type).getVisibility());
        // M30: the splash asks /game/appconfig; the server's config names a game
        unnamed.AppService app = unnamed.ServiceLocator.get(unnamed.AppService.class);
        // The request is asynchronous, so the entrance flag is polled until the server's config
        // turns it on.
        app.requestMgCatFishingGameId();
        waitFor(app::isShowMgCatFishingEntrance);
        assertTrue(app.isShowMgCatFishingEntrance());
        // A new driver before the second showTab, so texts() reads the new tab.
        driver = new AppDriver();
        showTab();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.mg_cat_fishing).getVisibility());
    }

    @Test
    public void debugBuildOffersServerSwitch() throws Exception {
        // M31: a debuggable build shows the current server and switches it, logging the user out first
        android.content.pm.ApplicationInfo info = org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo();
        // Marking the running application as debuggable is what makes the server switch appear;
        // the finally block clears the flag.
        info.flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        unnamed.NetworkStatus net = unnamed.ServiceLocator.get(unnamed.NetworkStatus.class);
        // The starting server picks the expected labels, and it is restored at the end so later
        // tests use the same server.
        boolean before = net.isDebugService();
        try {
            login();
            showTab();
            View serviceType = fragment.getView().findViewById(R.id.service_type);
            assertEquals(View.VISIBLE, serviceType.getVisibility());
            assertTrue(shows(before ? "测试服务器" : "正式服务器"));
            serviceType.performClick();
            AppDriver.idle();
            assertTrue(driver.texts().toString(), shows(before ? "切换到正式服务器？" : "切换到测试服务器？"));
            assertTrue(driver.tap("确定"));
            // The switch answers asynchronously, so the test waits for its toast before checking
            // the logout and the cache.
            waitFor(() -> "切换成功，请重新启动app".equals(toast()));
            assertTrue("logged out before the switch", account().isGuest());
            // the choice is kept for the next start (the monitor may hold the context of an earlier test's app)
            assertEquals(!before, unnamed.DiskCacheHelper.getByClass("use_debug_service_flag_cache@NetworkManager", Boolean.class));
            assertEquals("切换成功，请重新启动app", toast());
            // The switch ends by killing the app's own process, which the shadow records.
            assertTrue("the app restarts", org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            net.setDebugServiceEnable(before);
            info.flags &= ~android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        }
    }
}
