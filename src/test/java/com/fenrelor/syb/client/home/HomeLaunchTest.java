/*
 * Drives HomeActivity's launch-time behaviour under Robolectric against the test server: the
 * re-login from a saved account, the channel-package and upgrade dialogs, and deep links given by
 * an intent or a push landing. Each test begins as a guest with no channel block, and the instance
 * AppDriver tracks the current activity. The helpers open home from a plain activity, read the
 * texts of the dialog on top, drain the queue of started activities and log in by polling the
 * looper. A launch reads one dialog and dismisses it, which lets home's later checks show theirs.
 */
package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.push.PushActivity;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.FirstLaunchBookingGameDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.fenrelor.syb.model.AuthInfo;
import unnamed.AccountApi;
import unnamed.AccountStore;
import unnamed.ChannelReaderUtil;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;

/** What home does as it opens: the silent re-login, the first-launch popups, a deep link it was given. */
@RunWith(RobolectricTestRunner.class)
public class HomeLaunchTest {
    /**
     * Shared by open, homeDialog and the tests; homeDialog compares dialog owners against its
     * current activity.
     */
    private final AppDriver d = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        // Without this a login left by an earlier test in the same JVM would make home skip its
        // guest paths.
        account().clearLoginState();
        ChannelReaderUtil.updateChannelInfo(""); // the plain package, without a channel block
        // the click filter's clock is the test's clock, which starts again with each test
        unnamed.BusinessAspect.getInstance().lastClickTime = 0;
    }

    /**
     * Clears the server answers a test may have set, so none leak into the next test.
     */
    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    static AccountApi account() {
        return ServiceLocator.get(AccountApi.class);
    }

    /** Runs a navigation from a plain screen and follows what it starts. */
    AppDriver open(Consumer<Activity> nav) throws Exception {
        // A bare activity stands in as the screen the navigation is called from; follow then makes
        // the started activity current.
        d.current = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(d.current);
        d.follow();
        AppDriver.runFor(1500);
        return d;
    }

    /**
     * Logs in synchronously and returns the server's code (0 means success, as the tests assert),
     * or Integer.MIN_VALUE if no answer came within 50 rounds of 100 ms.
     */
    static int login(String user, String pwd) throws InterruptedException {
        // MIN_VALUE marks "no answer yet", because any real code, 0 included, must be told apart
        // from it.
        final int[] code = {Integer.MIN_VALUE};
        account().login(user, pwd, new ResultCallback5(null) {
            @Override
            public void onResult(int c, String msg, Object... objs) {
                code[0] = c;
            }
        });
        for (int i = 0; i < 50 && code[0] == Integer.MIN_VALUE; i++) {
            AppDriver.runFor(100);
        }
        return code[0];
    }

    @Test
    public void homeLogsTheSavedAccountInAgain() throws Exception { // H5
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(0, login("tester", "123456"));
        // This drops the session but leaves the saved account that the login stored, which is what
        // home's silent re-login reads.
        account().clearLoginState();
        assertTrue(account().isGuest());
        open(a -> NavigationUtil.getInstance().toHome(a));
        // The re-login is asynchronous, so this waits up to 30 rounds of 100 ms for the guest
        // state to end.
        for (int i = 0; i < 30 && account().isGuest(); i++) {
            AppDriver.runFor(100);
        }
        assertFalse(account().isGuest());
        assertEquals("tester", account().getAuthInfo().getUserName());
    }

    @Test
    public void aRefusedSavedAccountLeavesAGuestSilently() throws Exception { // H5
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Stores a saved account that the server refuses, so home's silent re-login fails.
        new AccountStore().saveAccount(AppDriver.context(), new AuthInfo("nobody", "e10adc3949ba59abbe56e057f20f883e"));
        List<String> shown = launchFromChannel("");
        assertTrue(account().isGuest());
        // A failed silent re-login must not surface the wrong-password toast to the user.
        assertFalse("账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // the launch checks go on: the upgrade offer follows
        assertTrue(shown.toString(), shown.contains("发现新版本"));
    }

    /**
     * The newest dialog showing on top of this home, else the newest showing, or null: a home opened before goes on
     * with its later checks once its dialog is dismissed, and their dialog may come after this home's.
     */
    Dialog homeDialog() {
        // The fallback answer: the newest dialog that is showing, whoever owns it.
        Dialog newest = null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The loop walks from the end of the list, on the assumption that newer dialogs come later
        // in it, so the first match is the newest.
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            // A dialog's context may be a wrapper, such as a themed one, around its activity, so
            // the wrappers are peeled off until an Activity or a non-wrapper is reached.
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // The first showing dialog owned by the current home wins over any newer dialog left
            // by a home opened earlier in the same test.
            if (shown.get(i).isShowing() && owner == d.current) {
                return shown.get(i);
            }
            if (shown.get(i).isShowing() && newest == null) {
                newest = shown.get(i);
            }
        }
        return newest;
    }

    /**
     * Depth-first walk in child order that keeps only visible TextViews with non-empty text, so
     * hidden or empty labels never reach the assertions.
     */
    static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Home opened from an install of the given channel package (the channel block the APK carries). */
    List<String> launchFromChannel(String channelJson) throws Exception {
        // Channel "" means the plain package, as in setUp; any other value is the JSON block a
        // channel APK would carry.
        ChannelReaderUtil.updateChannelInfo(channelJson);
        open(a -> NavigationUtil.getInstance().toHome(a));
        List<String> shown = new ArrayList<>();
        Dialog dialog = homeDialog();
        // With no dialog up the list stays empty; otherwise its texts are read before it is
        // dismissed, because home's later launch checks wait on that dismissal.
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), shown);
            dialog.dismiss();
        }
        // Gives those later checks time to run so that they cannot spill into the next launch's
        // reading.
        AppDriver.runFor(300);
        return shown;
    }

    @Test
    public void channelPackagesOpenWithTheirGameTopicOrCollection() throws Exception { // H6
        // Types 1 to 4 select a game, a booking game, a topic and a collection, and each call uses
        // a different channel_id so none is taken as already seen.
        List<String> game = launchFromChannel("{\"type\":1,\"channel_id\":\"c1\",\"game_id\":1}");
        assertTrue(game.toString(), game.contains("星辰战纪") && game.contains("大小：21.5M"));
        List<String> booking = launchFromChannel("{\"type\":2,\"channel_id\":\"c2\",\"game_id\":8}");
        assertTrue(booking.toString(), booking.contains("未来之城") && booking.contains("预约"));
        List<String> topic = launchFromChannel("{\"type\":3,\"channel_id\":\"c3\",\"theme_id\":1}");
        assertTrue(topic.toString(), topic.contains("本周精选") && topic.contains("编辑推荐的好游戏"));
        List<String> collection = launchFromChannel("{\"type\":4,\"channel_id\":\"c4\"}");
        assertTrue(collection.toString(), collection.containsAll(Arrays.asList("星辰战纪", "幻想三国", "极速飞车", "消除乐园")));
    }

    @Test
    public void aBookingDialogShownAgainClosesOnItsBookButton() throws Exception { // H6
        ChannelReaderUtil.updateChannelInfo("{\"type\":2,\"channel_id\":\"c2\",\"game_id\":8}");
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtil.getInstance().toHome(plain);
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, shadowOf(plain).getNextStartedActivity()).setup();
        AppDriver.runFor(1500);
        // After recreate the system restores the dialog fragment without the game it was given,
        // which is the state the book button must still close.
        home.recreate(); // the screen turns: the system shows the dialog again, without its game
        AppDriver.runFor(300);
        Dialog dialog = null;
        // Keeps the last booking dialog found among the fragments; if none exists, dialog stays
        // null and the click below throws.
        for (Object f : home.get().getSupportFragmentManager().getFragments()) {
            dialog = f instanceof FirstLaunchBookingGameDialog ? ((FirstLaunchBookingGameDialog) f).getDialog() : dialog;
        }
        dialog.findViewById(com.fenrelor.syb.R.id.btn_book).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theChannelGamesDownloadOpensItsDetail() throws Exception { // H6
        ChannelReaderUtil.updateChannelInfo("{\"type\":1,\"channel_id\":\"c1\",\"game_id\":1}");
        open(a -> NavigationUtil.getInstance().toHome(a));
        // A touch on the dialog's download button, not performClick, so the view's touch handling
        // is exercised as a finger would exercise it.
        d.touch(homeDialog().findViewById(com.fenrelor.syb.R.id.download_btn));
        // the detail page opens and the download asks home for the storage permission first
        assertEquals(GameDetailActivity.class, d.current.getClass());
        List<String> asked = new ArrayList<>();
        // The permission prompt may belong to any shown dialog, so texts are gathered from all of
        // them and not only from homeDialog's pick.
        ShadowDialog.getShownDialogs().forEach(g -> collect(g.getWindow().getDecorView(), asked));
        assertTrue(asked.toString(), asked.contains("请先授权存储权限"));
    }

    @Test
    public void aChannelGameIsShownOnlyOnce() throws Exception { // H6: the channel seen last time
        assertTrue(launchFromChannel("{\"type\":1,\"channel_id\":\"c1\",\"game_id\":1}").contains("星辰战纪"));
        // The same channel_id on a second launch finds the channel stored by the first one, so no
        // game dialog is shown again.
        assertFalse(launchFromChannel("{\"type\":1,\"channel_id\":\"c1\",\"game_id\":1}").contains("星辰战纪"));
    }

    /** The channel's topic dialog, its page recreated by the system (the topic is not set again): it closes. */
    @Test
    public void aRecreatedTopicDialogCloses() { // H6
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> page =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        com.fenrelor.syb.widget.dialog.FirstLaunchSpecialTopicDialog dialog = new com.fenrelor.syb.widget.dialog.FirstLaunchSpecialTopicDialog();
        // The topic is set only on this instance; after recreate the restored fragment has none
        // and must remove itself, leaving no fragments.
        dialog.setSpecialTopicInfo(new com.fenrelor.syb.model.SpecialTopicInfo(1, "本周精选", "", "", "精选", false));
        dialog.show(page.get().getSupportFragmentManager(), null);
        AppDriver.idle();
        page.recreate();
        AppDriver.idle();
        assertTrue(page.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void upgradeIsOfferedWhenTheServerHasANewVersion() throws Exception { // H6
        // With storage granted the upgrade offer shows directly; the next test leaves it ungranted
        // and expects the explanation instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> shown = launchFromChannel("");
        assertTrue(shown.toString(), shown.contains("发现新版本") && shown.contains("修复已知问题"));
    }

    @Test
    public void upgradeNeedsTheStoragePermission() throws Exception { // H6
        // a dialog says why before the system asks; the upgrade offer waits for it
        List<String> shown = launchFromChannel("");
        assertTrue(shown.toString(), shown.contains("您未授权存储权限，无法下载应用更新包，请授权后再试。") && !shown.contains("发现新版本"));
    }

    /** The activities started since the last call, by class name. */
    static List<String> started() {
        List<String> out = new ArrayList<>();
        // Drains the application's queue of started intents. The regex keeps what follows the last
        // dot, so ".push.PushActivity" gives "PushActivity".
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            out.add(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return out;
    }

    /** The activity home started for the link it was given. */
    Intent linkOpened(Intent home) throws Exception {
        // Empties the queue first, so only activities started by this home are examined.
        started();
        // setup runs create, start and resume, during which home acts on the link it was handed.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component, and home restarting itself, are skipped; the first
            // other activity is the one the link opened, and null means no link was followed.
            if (i.getComponent() != null && !i.getComponent().getClassName().equals(HomeActivity.class.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void homeOpensTheLinkItWasGiven() throws Exception { // H7
        Intent game = linkOpened(new Intent(AppDriver.context(), HomeActivity.class).putExtra("target_navigation_uri", "tzsybm://navigation/game_detail/1"));
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra("extra_game_id", 0));
        // a web address in the intent's data query opens the web view
        Intent web = linkOpened(new Intent(AppDriver.context(), HomeActivity.class)
                .setData(Uri.parse("tzsyb://home?target_navigation_uri=" + Uri.encode("https://www.example.com/act"))));
        assertEquals(RAWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/act", web.getStringExtra("url"));
    }

    @Test
    public void pushLandingOpensItsLinkOverHome() throws Exception { // H7
        // A notification message whose after_open is go_custom and whose extra carries an app link
        // to game 1's detail page.
        String body = new JSONObject().put("msg_id", "m2").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "新游上线").put("text", "快来试玩").put("after_open", "go_custom"))
                .put("extra", new JSONObject().put("url", "tzsybm://navigation/game_detail/1")).toString();
        Intent push = new Intent(AppDriver.context(), PushActivity.class).putExtra("body", body);
        PushActivity landing = Robolectric.buildActivity(PushActivity.class, push).setup().get();
        // Clears the starts made while the landing set up, so the assertion sees only what
        // onMessage starts.
        started();
        landing.onMessage(push); // the SDK hands the clicked message over
        // Order matters: the detail page is started before home, in exactly that sequence, and the
        // landing then finishes.
        assertEquals(Arrays.asList("GameDetailActivity", "HomeActivity"), started());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void pushLandingWithoutBodyCloses() throws Exception { // H7
        Intent push = new Intent(AppDriver.context(), PushActivity.class);
        PushActivity landing = Robolectric.buildActivity(PushActivity.class, push).setup().get();
        // The intent carries no body extra, and the landing still has to finish without starting
        // anything.
        landing.onMessage(push); // a message with no body
        assertTrue(landing.isFinishing());
    }
}
