/*
 * Drives password login through LoginActivity's fields and button, and checks the navigation's
 * login gate against the test server. Every test starts as a guest, because the base class's setup
 * clears any login state. open() runs a NavigationUtil call from the host activity and starts
 * whatever it launched, while login() signs the server's test account in directly. The tests cover
 * a good login, a wrong password, a guest sent to login with the gated call then repeated, the
 * token refresh when a screen starts, and the gate refusing a logged-in user.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;

import android.content.Intent;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M2: password login on LoginActivity; the login gate of the navigation. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {
    /**
     * The button is checked before the click so that a test fails here if typing did not enable
     * it; click() only idles the looper, so the server's answer may still be pending.
     */
    private void loginThroughScreen(String user, String password) throws Exception {
        type(R.id.user_account_edit, user);
        type(R.id.user_pwd_edit, password);
        assertTrue(view(R.id.login_btn).isEnabled());
        click(R.id.login_btn);
    }

    @Test
    public void loginButtonLogsIn() throws Exception {
        open(a -> nav().toLogin(a, true));
        assertTrue(driver.current instanceof LoginActivity);
        // Checked before anything is typed, when both fields are still empty.
        assertFalse("empty fields keep the button off", view(R.id.login_btn).isEnabled());
        loginThroughScreen("tester", "123456");
        waitFor(() -> !account().isGuest());
        assertFalse(account().isGuest());
        assertEquals("登录成功", toast());
        assertTrue(driver.current.isFinishing());
        assertEquals("tester", account().getLastLoginAccount());
    }

    @Test
    public void wrongPasswordStaysGuest() throws Exception {
        open(a -> nav().toLogin(a, true));
        loginThroughScreen("tester", "999999");
        // A rejection changes no state that could be polled, so the test runs the looper for a
        // fixed 1.5 s before checking that it is still a guest.
        AppDriver.runFor(1500);
        assertTrue(account().isGuest());
        assertFalse(driver.current.isFinishing());
    }

    @Test
    public void guestIsSentToLoginAndTheCallIsRepeated() throws Exception {
        open(a -> nav().toCouponList(a));
        assertTrue("the login gate stops a guest", driver.current instanceof LoginActivity);
        // The gate keeps the name of the stopped navigation method in the "targetMethod" extra,
        // which is what lets it repeat that call after login.
        assertEquals("toCouponList", driver.current.getIntent().getStringExtra("targetMethod"));
        loginThroughScreen("tester", "123456");
        waitFor(() -> !account().isGuest());
        // nextStarted() asks the current screen first and then the application, since the repeated
        // call may start from either.
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(CouponListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tokenNearItsEndIsRefreshedWhenAScreenStarts() throws Exception {
        // A 60 s lifetime puts the new token inside the 5-minute renewal window; the finally block
        // restores 2 hours for later tests.
        AppDriver.server().accessTtl = 60_000L;
        try {
            login();
        } finally {
            AppDriver.server().accessTtl = 2 * 3600_000L;
        }
        String old = account().getAuthInfo().getAccessToken();
        open(a -> nav().toAbout(a));
        waitFor(() -> !old.equals(account().getAuthInfo().getAccessToken()));
        assertNotEquals("a screen's start renews a token within 5 minutes of its end", old, account().getAuthInfo().getAccessToken());
    }

    @Test
    public void loggedInUserGetsNoLoginScreen() throws Exception {
        login();
        // started() returns null here, meaning the navigation launched no activity at all.
        assertNull(started(a -> nav().toLogin(a, false)));
        assertEquals("已经登录", toast());
    }
}
