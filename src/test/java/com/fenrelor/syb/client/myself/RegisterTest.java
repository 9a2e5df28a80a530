/*
 * Registers new users, either from the app's real start or by opening the register screen
 * directly. The tests fill the phone or username fragment of RegisterActivity and check that the
 * account is no longer a guest. They also check that the profile holds the new phone or name.
 * Numbers and names are derived from System.nanoTime, so each run uses a different account.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.home.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M3, M4: registration with phone and code, and with a username. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountTestBase {
    /**
     * Called in registrationRules before the second submit, so that submit gets past the agreement
     * check and reaches the length rule.
     */
    private void agree() {
        // the user tapped 同意 on the launcher's agreement dialog (LogoutDialogClickListener records it)
        unnamed.CouponTimeStore.setReset(true);
    }

    /** From the start as a new user: the launcher's 同意, the splash and its answers, home and its guide; 我的 → 注册. */
    private void registerFromTheStart() throws Exception {
        driver.start(AppDriver.launcher());
        assertTrue(driver.tap("同意"));
        // Up to 40 rounds of 250 ms, about ten seconds, each following the screen just started,
        // until home is current.
        for (int i = 0; i < 40 && !(driver.current instanceof HomeActivity); i++) {
            AppDriver.runFor(250);
            driver.follow();
        }
        assertTrue(driver.waitForText("知道了", 5000)); // home's discount guide, once the feed is in
        assertTrue(driver.tap("知道了"));
        driver.current.findViewById(R.id.home_myself_rel).performClick();
        AppDriver.idle();
        assertTrue(driver.tap("注册"));
    }

    /**
     * true gives the phone fragment's view, false the username fragment's; both are fields of the
     * current RegisterActivity.
     */
    private View fragmentView(boolean phone) {
        RegisterActivity a = (RegisterActivity) driver.current;
        return (phone ? a.phoneRegisterFragment : a.accountRegisterFragment).getView();
    }

    @Test
    public void registerWithPhoneAndCode() throws Exception {
        registerFromTheStart();
        assertTrue(driver.current instanceof RegisterActivity);
        View f = fragmentView(true);
        // nanoTime mod 10^8, zero-padded to 8 digits after 137, gives an 11-digit number, e.g.
        // 123456789012 → 56789012 → 13756789012.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        ((android.widget.TextView) f.findViewById(R.id.user_account_edit)).setText(phone);
        f.findViewById(com.fenrelor.ttwj.R.id.get_verificationcode_btn).performClick();
        AppDriver.runFor(1100);
        ((android.widget.TextView) f.findViewById(com.fenrelor.ttwj.R.id.user_verificationcode_edit)).setText("1234");
        ((android.widget.TextView) f.findViewById(R.id.new_pwd_edit)).setText("abc12345");
        f.findViewById(R.id.confirm_btn).performClick();
        // The agreement box is still unchecked, so this confirm only shows the toast.
        assertEquals("请先点击注册选择框", toast());
        ((android.widget.CheckBox) f.findViewById(R.id.confirm_check)).setChecked(true);
        AppDriver.runFor(1100);
        f.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> !account().isGuest());
        assertFalse(account().isGuest());
        assertEquals(phone, profile().getPhone());
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void registerWithUsername() throws Exception {
        registerFromTheStart();
        assertTrue(driver.tap("用户名注册"));
        View f = fragmentView(false);
        assertTrue(f.isShown());
        // Base 36 of nanoTime mod 10^11 has at most 8 characters, since 36^8 exceeds 10^11, and
        // the leading r makes the name start with a letter; 100000 gives r255s.
        String name = "r" + Long.toString(System.nanoTime() % 100000000000L, 36);
        ((android.widget.TextView) f.findViewById(R.id.user_account_edit)).setText(name);
        ((android.widget.TextView) f.findViewById(R.id.new_pwd_edit)).setText("abc12345");
        f.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> !account().isGuest());
        assertEquals(name, profile().getUserName());
        assertEquals("注册成功", toast());
    }

    @Test
    public void registrationRules() throws Exception {
        // without the protocol agreement the button does nothing
        open(a -> nav().toRegister(a));
        assertTrue(driver.tap("用户名注册"));
        View f = fragmentView(false);
        ((android.widget.TextView) f.findViewById(R.id.user_account_edit)).setText("nobodyyet");
        ((android.widget.TextView) f.findViewById(R.id.new_pwd_edit)).setText("abc12345");
        // No agreement is recorded yet, so this tap leaves the account a guest even after a second
        // of looper time.
        f.findViewById(R.id.confirm_btn).performClick();
        AppDriver.runFor(1000);
        assertTrue(account().isGuest());
        // a username has 4 to 16 characters
        agree();
        AppDriver.runFor(1100);
        ((android.widget.TextView) f.findViewById(R.id.user_account_edit)).setText("abc");
        f.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入4-16位，字母开头的用户名", toast());
        // a logged-in user is not sent to registration
        login();
        // Once logged in, the navigation starts nothing and shows a toast instead.
        assertNull(started(a -> nav().toRegister(a)));
        assertEquals("已经登录，如需注册请先注销", toast());
    }
}
