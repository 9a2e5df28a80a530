package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AccountApi;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;

/** What home does as it opens: the silent re-login, the first-launch popups, a deep link it was given. */
@RunWith(RobolectricTestRunner.class)
public class HomeLaunchTest {
    private final AppDriver d = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        account().clearLoginState();
    }

    static AccountApi account() {
        return ServiceLocator.get(AccountApi.class);
    }

    /** Runs a navigation from a plain screen and follows what it starts. */
    AppDriver open(Consumer<Activity> nav) throws Exception {
        d.current = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(d.current);
        d.follow();
        AppDriver.runFor(1500);
        return d;
    }

    static int login(String user, String pwd) throws InterruptedException {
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
        account().clearLoginState();
        assertTrue(account().isGuest());
        open(a -> NavigationUtil.getInstance().toHome(a));
        for (int i = 0; i < 30 && account().isGuest(); i++) {
            AppDriver.runFor(100);
        }
        assertFalse(account().isGuest());
        assertEquals("tester", account().getAuthInfo().getUserName());
    }

    @Test
    public void explore() throws Exception {
        unnamed.ChannelReaderUtil.updateChannelInfo("{\"type\":1,\"channel_id\":\"c1\",\"game_id\":1}");
        open(a -> NavigationUtil.getInstance().toHome(a));
        for (int i = 0; i < 6; i++) {
            System.out.println("STEP " + i + " " + d.texts() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            android.app.Dialog dl = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dl != null && dl.isShowing()) { System.out.println("DIALOG " + dl); dl.dismiss(); }
            AppDriver.runFor(1000);
        }
    }
}
