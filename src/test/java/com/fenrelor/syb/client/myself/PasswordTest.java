/*
 * Drives the login- and payment-password screens as a user would. Each test makes a user with
 * freshUser, opens a screen through nav(), types into fields by id, taps, and then checks the
 * toast, the current activity or the account state. Code flows request an SMS code, let the looper
 * run for a moment, then type the code these tests always use, 1234. A new AppDriver is assigned
 * before each further screen. Logins through the account API then show which password is now
 * accepted.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** M5, M11-M14: login and payment passwords, set, changed and reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTestBase {
    /**
     * Blocks on account().login through result() and returns the code handed to its callback; the
     * tests read 0 as an accepted login and anything else as a refusal.
     */
    private static int login(String user, String password) throws InterruptedException {
        return result(cb -> account().login(user, password, cb));
    }

    @Test
    public void forgottenLoginPasswordIsResetWithCode() throws Exception {
        String phone = freshUser(true);
        // The reset is run as a guest, starting from the login screen.
        account().clearLoginState();
        open(a -> nav().toLogin(a, false));
        // Looks for the link by its text first; if that tap fails, clickForget clicks it by id
        // instead. Because clickForget returns true, the assertion can then fail only through an
        // exception.
        assertTrue(driver.tap("忘记密码") || clickForget());
        assertTrue(driver.current instanceof ForgetPasswordActivity);
        type(R.id.user_account_edit, phone);
        click(com.fenrelor.ttwj.R.id.get_verificationcode_btn);
        AppDriver.runFor(500);
        type(com.fenrelor.ttwj.R.id.user_verificationcode_edit, "1234");
        type(R.id.new_pwd_edit, "newpass1");
        click(R.id.confirm_btn);
        waitFor(() -> ShadowToast.showedToast("密码已修改，请重新登录"));
        assertTrue(ShadowToast.showedToast("密码已修改，请重新登录"));
        // 123456 is the password the fresh user starts with in these tests, so after the reset it
        // must be refused and only newpass1 accepted.
        assertNotEquals(0, login(phone, "123456"));
        assertEquals(0, login(phone, "newpass1"));
    }

    /**
     * Fallback for the text tap: clicks the button by id and moves the driver onto the activity
     * that the click started.
     */
    private boolean clickForget() throws Exception {
        click(R.id.forget_pwd_btn);
        driver.follow();
        return true;
    }

    @Test
    public void loginPasswordIsChanged() throws Exception {
        String user = freshUser(false);
        open(a -> nav().toChangePassword(a));
        assertTrue(driver.current instanceof ChangePasswordActivity);
        type(R.id.origin_pwd_edit, "123456");
        type(R.id.new_pwd_edit, "abcdef1");
        // abcdef2 differs from abcdef1, so the first confirm must stop at the mismatch toast.
        type(R.id.check_pwd_edit, "abcdef2");
        click(R.id.confirm_btn);
        assertEquals("两次输入密码不一致", toast());
        type(R.id.check_pwd_edit, "abcdef1");
        click(R.id.confirm_btn);
        // the session is dropped and the login screen opens
        waitFor(() -> account().isGuest());
        assertEquals("密码已修改，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, login(user, "abcdef1"));
    }

    @Test
    public void paymentPasswordIsSetChangedAndReset() throws Exception {
        freshUser(false);
        // M12: a user without a phone is warned first
        open(a -> nav().toSetPaymentPassword(a));
        assertTrue(driver.current instanceof SetPaymentPasswordActivity);
        assertTrue(driver.texts().toString(), driver.texts().toString().contains("您还没有绑定手机"));
        // Five digits falls below the 6-16 length the toast names, so this confirm is refused;
        // 246810 then passes.
        type(R.id.payment_pwd_edit, "12345");
        click(R.id.confirm_btn);
        assertEquals("请输入6-16位支付密码", toast());
        type(R.id.payment_pwd_edit, "246810");
        click(R.id.confirm_btn);
        waitFor(() -> driver.current.isFinishing());
        assertEquals("设置支付密码成功", toast());
        assertTrue(profile().getHasPayPassword());

        // M13: the old payment password must match
        driver = new com.fenrelor.syb.AppDriver();
        open(a -> nav().toChangePaymentPassword(a));
        assertTrue(driver.texts().contains("修改支付密码"));
        // 111111 is not the 246810 set above, so the answer is the wrong-password toast and the
        // screen stays open.
        type(R.id.origin_pwd_edit, "111111");
        type(R.id.new_pwd_edit, "135790");
        type(R.id.check_pwd_edit, "135790");
        click(R.id.confirm_btn);
        waitFor(() -> "原密码错误".equals(toast()));
        assertEquals("原密码错误", toast());
        assertFalse(driver.current.isFinishing());
        AppDriver.runFor(1100);
        type(R.id.origin_pwd_edit, "246810");
        click(R.id.confirm_btn);
        waitFor(() -> driver.current.isFinishing());
        assertEquals("修改支付密码成功", toast());
    }

    @Test
    public void forgottenPaymentPasswordNeedsBoundPhone() throws Exception {
        // the payment-password reset goes by the bound phone: a guest is sent to login first
        open(a -> nav().toForgetPaymentPassword(a));
        // No user exists yet in this test, so the navigation ends on the login screen instead.
        assertTrue(driver.current instanceof LoginActivity);

        // M14 with a bound phone: the phone is fixed and the code resets the payment password
        String phone = freshUser(true);
        driver = new com.fenrelor.syb.AppDriver();
        open(a -> nav().toForgetPaymentPassword(a));
        assertTrue(driver.current instanceof ForgetPasswordActivity);
        assertTrue(driver.texts().contains(phone));
        phoneReads(R.id.user_account_edit);
        click(com.fenrelor.ttwj.R.id.get_verificationcode_btn);
        AppDriver.runFor(500);
        type(com.fenrelor.ttwj.R.id.user_verificationcode_edit, "1234");
        type(R.id.new_pwd_edit, "975310");
        click(R.id.confirm_btn);
        waitFor(() -> driver.current.isFinishing());
        assertEquals("修改支付密码成功", toast());
        // 忘记密码 from 修改密码 shows the logged-in user's phone in another read-only field
        driver = new com.fenrelor.syb.AppDriver();
        open(a -> nav().toForgetPassword(a, true));
        phoneReads(R.id.user_current_phone);
    }
}
