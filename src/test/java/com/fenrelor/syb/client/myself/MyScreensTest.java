/*
 * Exercises the screens that "我的" opens against the test server: settings, about, invitation,
 * wallet and appeal, packages, coupons, games, compensation, feedback and the recycle bin. Most
 * tests log in with login() or freshUser(), open a screen through open(nav()...), and wait for
 * server-loaded text with waitForText before asserting on driver.texts(). The driver tracks a
 * single current screen, so a test replaces it with a new AppDriver before opening a second screen
 * from the host. getBytes and get read the server's HTTP endpoints directly, to check what
 * actually reached it.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M15-M17, M19, M20, M22-M27: the screens "我的" opens. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest extends AccountTestBase {
    @Test
    public void messageOptionsAreSaved() throws Exception {
        login();
        open(a -> nav().toAccountSetting(a));
        // The switch is looked up by id and may not be present right after the screen opens, so
        // the test waits for it.
        waitFor(() -> driver.current.findViewById(R.id.switch_coupon) != null);
        CheckBox coupon = view(R.id.switch_coupon);
        boolean before = coupon.isChecked();
        coupon.performClick();
        // saved: the screen takes the switch's new option as its own with the server's answer
        SettingActivity setting = (SettingActivity) driver.current;
        // The expected option maps as the code has it: a switch that was checked before the click
        // expects couponOption 1, and an unchecked one expects 0.
        waitFor(() -> setting.couponOption == (before ? 1 : 0));
        // Without a new driver, open() would keep tracking the first settings screen.
        driver = new AppDriver();
        open(a -> nav().toAccountSetting(a));
        waitFor(() -> driver.current.findViewById(R.id.switch_coupon) != null);
        assertEquals("the server keeps the coupon option", !before, ((CheckBox) view(R.id.switch_coupon)).isChecked());
        ((CheckBox) view(R.id.switch_coupon)).performClick();
        // The click just above restores the server's option, and this run gives that request time
        // to land before the next test starts.
        AppDriver.runFor(1000);
    }

    @Test
    public void aboutChecksForUpgrade() throws Exception {
        open(a -> nav().toAbout(a));
        assertTrue(driver.texts().contains("关于TT玩加"));
        driver.current.findViewById(R.id.check_upgrade_view).performClick();
        // the loading dialog shows at once: wait for the check's answer, a toast or the upgrade's storage prompt
        waitFor(() -> toast() != null || shows("无法下载应用更新包") || shows("发现新版本"));
        // Two outcomes are accepted: the up-to-date toast, or a second window root, meaning a
        // dialog was shown for an upgrade.
        assertTrue(toast() + " " + driver.texts(), "已经是最新版".equals(toast()) || driver.roots().size() > 1);
    }

    @Test
    public void invitationShowsMyInvitations() throws Exception {
        login();
        open(a -> nav().toInviteFriend(a));
        waitForText("邀请2名开红包");
        assertTrue(driver.texts().contains("邀请好友"));
        // no invitee yet: 我的邀请 tells so instead of opening the drawer
        assertTrue(driver.tap("我的邀请"));
        assertTrue(driver.texts().toString(), shows("还没有邀请记录"));
        // the back key asks the drawer, a child of the DrawerLayout, then leaves
        driver.current.onBackPressed();
        // One back press first goes to the drawer and then leaves, so the activity is finishing.
        assertTrue(driver.current.isFinishing());
    }

    @Test
    public void redPacketOfTwoInvitedFriendsIsOpened() throws Exception {
        // result() returns the callback's code, and 0 means the "inviter" account, which has two
        // invitees, is now logged in.
        assertEquals(0, result(cb -> account().login("inviter", "123456", cb)));
        open(a -> nav().toInviteFriend(a));
        waitForText("打开红包");
        assertEquals("已邀请2位好友", ((android.widget.TextView) view(R.id.drawer_title)).getText().toString());
        // the list items hold views of the same ids: tap the packet label the screen holds
        ((InvitationActivity) driver.current).packetText.performClick();
        waitForText("恭喜获得1张优惠券");
        assertTrue(driver.texts().toString(), shows("恭喜获得1张优惠券"));
        // Once opened, the packet label returns to its prompt asking for two more invitations.
        assertTrue("the packet is opened: two more friends are needed", shows("邀请2名开红包"));
        driver = new AppDriver();
        open(a -> nav().toCouponList(a));
        waitForText("邀请红包 满30减5");
        // the coupon's detail tells its terms
        tapItem("邀请红包 满30减5");
        assertTrue(driver.texts().toString(), shows("满30元可用，全部游戏通用"));
    }

    @Test
    public void walletAndAppealAreWebPages() throws Exception {
        open(a -> nav().toWallet(a));
        // For a guest, the gate starts LoginActivity instead of the wallet.
        assertTrue("the wallet needs a login", driver.current instanceof LoginActivity);
        login();
        driver = new AppDriver();
        open(a -> nav().toWallet(a));
        assertTrue(driver.current instanceof WalletActivity);
        // The wallet's page URL must carry the current access token, read from the web section's
        // last loaded URL.
        String url = shadowOf(((unnamed.BaseWebSection) ((WalletActivity) driver.current).getWebView()).webView).getLastLoadedUrl();
        assertTrue(url, url.contains(account().getAuthInfo().getAccessToken()));
        // started() only captures the intent, so the appeal page is checked by its component and
        // its "url" extra without being launched.
        Intent appeal = started(a -> nav().toAccountAppeal(a));
        assertEquals(com.fenrelor.syb.client.web.RAWebViewActivity.class.getName(), appeal.getComponent().getClassName());
        assertNotNull(appeal.getStringExtra("url"));
    }

    @Test
    public void myPackagesCouponsGamesAndCompensation() throws Exception {
        login();
        open(a -> nav().toMyPackage(a));
        assertTrue(driver.texts().contains("我的礼包"));
        driver = new AppDriver();
        open(a -> nav().toCouponList(a));
        assertTrue(driver.current instanceof CouponListActivity);
        // The coupon list has three tabs, and each of their titles must be shown.
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("未使用", "已使用", "已过期")));
        driver = new AppDriver();
        open(a -> nav().toGameHistory(a));
        assertTrue(driver.current instanceof MyGameListActivity);
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("下载", "已安装", "已预约")));
        driver = new AppDriver();
        open(a -> nav().toCompensationActivity(a));
        assertTrue(driver.current instanceof CompensationActivity);
        assertTrue(driver.texts().contains("停运补偿"));
        // a game's row: what its players get, under the game's card, which lies below the title bar
        waitForText("星辰战纪");
        assertTrue(driver.tap("星辰战纪"));
        waitForText("停运补偿礼包");
        int[] bar = new int[2], icon = new int[2];
        driver.current.findViewById(R.id.toolbar).getLocationInWindow(bar);
        driver.current.findViewById(R.id.game_icon).getLocationInWindow(icon);
        // Worked example: with a bar whose top is at y=50 and height is 56, the icon's top must be
        // at y=106 or lower.
        assertTrue(bar[1] + driver.current.findViewById(R.id.toolbar).getHeight() <= icon[1]);
        // its 下载 takes a finger: the download asks for the storage permission first
        driver.touch(view(R.id.download_btn));
        waitForText("请先授权存储权限");
        assertTrue(driver.texts().toString(), shows("请先授权存储权限"));
    }

    @Test
    public void bookedGameIsListedInMyGames() throws Exception {
        login();
        // booked as the game detail's button books it: the game, booked "1", from "11"
        assertEquals(0, result(cb -> unnamed.ServiceLocator.get(unnamed.DownloadManager2.class).setUserGameRelation("8", "1", "11", cb)));
        open(a -> nav().toGameHistory(a));
        // tap() switches to the tab labelled with the booked state before the listed game is
        // looked for.
        assertTrue(driver.tap("已预约"));
        waitForText("未来之城");
        assertTrue(driver.texts().toString(), shows("未上线") && shows("未来之城"));
    }


    @Test
    public void compensationOfAStoppedGameShowsItsPackage() throws Exception {
        login();
        open(a -> nav().toCompensationActivity(a));
        waitForText("星辰战纪");
        tapItem("星辰战纪");
        assertTrue(driver.current instanceof com.fenrelor.syb.client.myself.compensation.CompensationGameActivity);
        waitForText("停运补偿礼包");
        assertTrue(driver.texts().toString(), shows("停运补偿礼包") && shows("充值返还"));
        assertTrue(shows("领取条件：停运前登录过游戏"));
        // the gift package opens its page; the refund is no package
        tapItem("按充值金额返还平台币");
        assertTrue(shows("停运补偿礼包"));
        tapItem("钻石x100，金币x5000");
        assertTrue(driver.texts().toString(), shows("补偿礼包") && shows("钻石x100，金币x5000"));
    }

    @Test
    public void compensationGameCardTappedBeforeTheGameLoads() throws Exception {
        login();
        // The screen is built with create() only, so the game-detail request it sends has not been
        // answered when the card is tapped.
        Intent next = started(a -> nav().toCompensationGameActivity(a, 1));
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(
                com.fenrelor.syb.client.myself.compensation.CompensationGameActivity.class, next).create().get();
        // the game's detail is still on its way: the tap does nothing yet
        screen.findViewById(R.id.game_card_item).performClick();
        // Neither a started activity nor finishing: the early tap is ignored.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void feedbackNeedsLogin() throws Exception {
        open(a -> nav().toFeedBack(a));
        assertTrue(driver.current instanceof LoginActivity);
    }

    @Test
    public void feedbackIsSentAndRepliesShown() throws Exception {
        // A fresh account keeps this feedback and its replies apart from other tests' accounts.
        freshUser(false);
        open(a -> nav().toFeedBack(a));
        assertTrue(driver.current instanceof FeedBackActivity);
        type(com.fenrelor.ttwj.R.id.edit_content, "游戏闪退");
        click(R.id.btn_container);
        // The first send has content but no problem type, so the screen refuses it with a toast.
        assertEquals("请选择问题类型", toast());
        click(R.id.problem_layout1);
        type(com.fenrelor.ttwj.R.id.edit_content, "游戏闪退");
        click(R.id.btn_container);
        waitFor(() -> driver.current.isFinishing());
        assertTrue(driver.current.isFinishing());
        // The replies screen is taken from what the finishing screen started, and otherwise from
        // the navigation.
        Intent replies = nextStarted();
        driver = new AppDriver();
        driver.start(replies != null ? replies : started(a -> nav().toFeedResponseFragment(a)));
        waitForText("游戏闪退");
        assertTrue(driver.texts().toString(), shows("官方回复"));
        assertTrue(driver.texts().toString(), shows("游戏闪退"));
    }

    @Test
    public void feedbackImageIsUploadedWithTheFeedback() throws Exception {
        freshUser(false);
        // Storage permissions are granted up front so that image picking and copying can go ahead.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        open(a -> nav().toFeedBack(a));
        FeedBackActivity feedback = (FeedBackActivity) driver.current;
        // the add cell opens the system image chooser; it answers with a picked file
        feedback.imageAdapter.getView(0, null, feedback.imageGrid).findViewById(skin.support.R.id.add).performClick();
        Intent chooser = nextStarted();
        java.io.File shot = new java.io.File(feedback.getCacheDir(), "shot.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The chooser's result is delivered as a file URI, the way the system chooser would
        // answer.
        shadowOf(feedback).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(shot)));
        assertEquals(1, feedback.imageAdapter.getImagePaths().size());
        click(R.id.problem_layout1);
        type(com.fenrelor.ttwj.R.id.edit_content, "截图里的报错");
        click(R.id.btn_container);
        // the upload service runs its intent on its worker thread, as Android runs an IntentService
        Intent upload = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        com.fenrelor.syb.client.trade.service.UploadFeedBackService service =
                org.robolectric.Robolectric.buildIntentService(com.fenrelor.syb.client.trade.service.UploadFeedBackService.class, upload).create().get();
        // onHandleIntent runs on its own thread so that the test thread stays free to poll with
        // waitFor.
        new Thread(() -> service.onHandleIntent(upload)).start();
        String at = account().getAuthInfo().getAccessToken();
        String[] replies = {""};
        // Each poll keeps its body in replies[0], so the regex below reads the answer that
        // contained the uploaded image path.
        waitFor(() -> (replies[0] = get("/app/get_feedback_reply?accessToken=" + at)).contains("/img/user/"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"pictureUrl\":\"[^\"]*(/img/[^\"]+)\"").matcher(replies[0]);
        assertTrue(replies[0], m.find() && replies[0].contains("截图里的报错"));
        // what went up is the service's half-size copy of the picked image
        byte[] sent = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(unnamed.ScreenConfig.getScreenInfo().getImageDir() + "feedback_1.jpg"));
        assertArrayEquals("the server keeps the uploaded image", sent, getBytes(m.group(1)));
    }

    @Test
    public void feedbackWithoutImagesIsSentByTheUploadService() throws Exception {
        freshUser(false);
        // The intent carries only the content and the question-type extras, with no image list, as
        // the feedback screen would send without pictures.
        Intent upload = new Intent(host, com.fenrelor.syb.client.trade.service.UploadFeedBackService.class)
                .putExtra("extra_feedback_content", "没有截图的反馈").putExtra("extra_feedback_questions", 1);
        com.fenrelor.syb.client.trade.service.UploadFeedBackService service =
                org.robolectric.Robolectric.buildIntentService(com.fenrelor.syb.client.trade.service.UploadFeedBackService.class, upload).create().get();
        new Thread(() -> service.onHandleIntent(upload)).start();
        String at = account().getAuthInfo().getAccessToken();
        waitFor(() -> get("/app/get_feedback_reply?accessToken=" + at).contains("没有截图的反馈"));
        assertTrue(get("/app/get_feedback_reply?accessToken=" + at).contains("没有截图的反馈"));
    }

    /**
     * Any IOException gives an empty array, so get() returns "" and a waitFor keeps polling until
     * its 5 s limit.
     */
    private static byte[] getBytes(String path) {
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().url() + path).openStream()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }

    /**
     * Bodies are decoded as UTF-8 so that Chinese text can be matched; package access lets
     * MyGamesDownloadTest read game data with it.
     */
    static String get(String path) {
        return new String(getBytes(path), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    public void recycleBinListsDeletedGames() throws Exception {
        login();
        open(a -> nav().toDeleteGameList(a));
        assertTrue(driver.current instanceof com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity);
        waitForText("已删除");
        assertTrue(driver.texts().contains("游戏回收站"));
        // The listed game comes from the server's data, not from anything this test does.
        assertTrue("a downloaded game of the server is listed", shows("星辰战纪"));
        assertTrue(shows("已删除"));
    }

    @Test
    public void receivedPackageCodeIsCopied() throws Exception {
        freshUser(false);
        // The locator's DownloadManager2 is cast to GameManager to receive package "1" for the
        // fresh account.
        int code = result(cb -> ((unnamed.GameManager) unnamed.ServiceLocator.get(unnamed.DownloadManager2.class)).requestReceiveGiftPackage(host, "1", cb));
        assertEquals(0, code);
        open(a -> nav().toMyPackage(a));
        waitFor(() -> shows("礼包码："));
        assertTrue(driver.texts().toString(), shows("礼包码："));
        assertTrue(driver.tap("复制"));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) driver.current.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied code begins with "GIFT-1-", tying it to package "1" received above.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("GIFT-1-"));
    }
}
