/*
 * Drives three framework behaviours through the helpers of AccountTestBase: the web title bar's
 * two menu popup kinds and its back button, the login gate in front of the account settings, and
 * the mobile-data warning shown before a video plays. Each test opens or builds a screen, makes it
 * driver.current so texts and taps read its window, acts on it, and then checks the started
 * intents or the visible texts. tapRow finds the dialog rows by their text.
 */
package com.fenrelor.syb.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.h5g.H5AccessTestFragment;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.client.myself.AccountTestBase;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.myself.SettingActivity;
import com.fenrelor.syb.client.game.VideoPlayActivity;
import com.fenrelor.syb.util.NotifyHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import android.support.v4.app.FragmentActivity;
import com.fenrelor.syb.model.GameDetailInfo;
import unnamed.DownloadHelper;
import unnamed.ResultCallback5;
import unnamed.DownloadManager2;
import unnamed.MenuConfig;
import unnamed.ServiceLocator;
import unnamed.WebViewTitleBar;

/** The framework's jobs: title bar and its menu popups, the login gate, a dialog. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest extends AccountTestBase {

    @Test
    public void titleBarShowsItsTitleItsMenuEntriesActAndBackLeaves() throws Exception {
        open(a -> nav().toH5AccessTest(a));
        // The H5 access screen is the first fragment in the hosting NormalActivity's fragment
        // manager.
        H5AccessTestFragment screen = (H5AccessTestFragment) ((NormalActivity) driver.current).getSupportFragmentManager().getFragments().get(0);
        WebViewTitleBar bar = screen.getToolbar();
        String title = bar.getTitleView().getText().toString();
        assertTrue(title.startsWith("h5接入调试"));
        // Action 1 installs a list popup and action 2 a dialog popup; the popup is cleared first
        // so each pass installs its own.
        for (int action : new int[]{1, 2}) { // the list popup, then the dialog popup
            bar.getMenuView().popup = null;
            bar.setMenuPopup(action, MenuConfig.getMoreMenuItems());
            bar.getMenuView().findItemView(bar.getMenuEntry()).performClick();
            AppDriver.idle();
            tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "切换X5/原生内核");
            // The old title is read before the reassignment, so each pass compares against the
            // previous pass's title and the switch entry must change it both times.
            assertNotEquals(title, title = bar.getTitleView().getText().toString());
        }
        // Every ImageButton in the bar is clicked; the back arrow among them has to finish the
        // activity.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(driver.current.isFinishing());
    }

    @Test
    public void loginGateSendsAGuestToLoginAndGoesOnAfterTheLogin() throws Exception {
        open(a -> nav().toAccountSetting(a));
        assertTrue(driver.current instanceof LoginActivity);
        type(R.id.user_account_edit, "tester");
        type(R.id.user_pwd_edit, "123456");
        click(R.id.login_btn);
        waitFor(() -> !account().isGuest());
        AppDriver.runFor(1000);
        Intent next, setting = null;
        // Drains every queued start, which here holds home and the guarded call, keeping the
        // SettingActivity intent if one was started.
        while ((next = nextStarted()) != null) { // home, and the guarded call
            setting = SettingActivity.class.getName().equals(next.getComponent().getClassName()) ? next : setting;
        }
        assertNotNull("the guarded call went on after the login", setting);
        // logged in, the guarded call goes on at once
        assertEquals(setting.getComponent(), started(a -> nav().toAccountSetting(a)).getComponent());
    }

    @Test
    public void aConfirmDialogOpensAndItsButtonsAnswer() throws Exception {
        // A bare FragmentActivity hosts the warning dialog, and its shadow shows whether anything
        // was started.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        driver.current = screen;
        String warning = "你正在使用非WiFi网络继续播放将产生流量";
        nav().toPlayVideo(screen, "http://v.example/1.mp4", "预告");
        AppDriver.idle();
        assertTrue(driver.texts().contains(warning));
        // Cancel must close the dialog without starting the player; a second request then shows
        // the dialog anew.
        assertTrue(tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertFalse(driver.texts().contains(warning));
        assertNull(shadowOf(screen).getNextStartedActivity());
        nav().toPlayVideo(screen, "http://v.example/1.mp4", "预告");
        AppDriver.idle();
        assertTrue(tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续播放"));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://v.example/1.mp4", play.getStringExtra("extra_video_play_url"));
    }

    /** A person's tap on a list row: the touch goes to the row that holds the text. */
    private static boolean tapRow(View v, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // Climbs to the nearest ancestor that has a click listener; one must exist below the
            // window root, since the root's parent is not a View.
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            v.performClick();
            AppDriver.idle();
            return true;
        }
        // Searches depth-first in child order, so the first row showing the text gets the tap.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tapRow(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        // False when no TextView in this subtree shows the text.
        return false;
    }
}
