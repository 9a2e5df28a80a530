/*
 * Covers binding, changing and unbinding a phone, plus the gate that sends users without a phone
 * to binding. Each flow opens a screen through nav(), types a number and then the code 1234 after
 * a short looper run, confirms, and checks the phone stored in the profile. Changing takes two
 * screens: the first checks the code and passes it on as an intent extra to the second, which also
 * offers the unbind dialog.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;

import android.content.Intent;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M9, M10: bind a phone; change it; unbind it; the bound-phone gate. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest extends AccountTestBase {
    @Test
    public void phoneIsBound() throws Exception {
        freshUser(false);
        open(a -> nav().toBindUserPhone(a));
        assertTrue(driver.current instanceof BindUserPhoneActivity);
        type(R.id.user_phone_number_edit, "13600000001");
        click(com.fenrelor.ttwj.R.id.get_verificationcode_btn);
        AppDriver.runFor(500);
        type(com.fenrelor.ttwj.R.id.user_verificationcode_edit, "1234");
        click(R.id.confirm_btn);
        waitFor(() -> driver.current.isFinishing());
        assertTrue(driver.current.isFinishing());
        assertEquals("13600000001", profile().getPhone());
    }

    @Test
    public void boundPhoneGateStopsUserWithoutPhone() throws Exception {
        // Runs before any user exists; the test only asks that the navigation call starts some
        // activity.
        assertNotNull(started(a -> nav().toBindUserPhone(a)));
        freshUser(false);
        profile();
        // A one-element array lets the lambda hand out checkBindPhoneAndGo's return value; true
        // means the caller was stopped.
        final boolean[] stopped = {false};
        Intent i = started(a -> stopped[0] = nav().checkBindPhoneAndGo(a));
        assertTrue("the gate stops the caller", stopped[0]);
        assertEquals(BindUserPhoneActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("请先绑定手机", toast());
    }

    @Test
    public void boundPhoneIsChangedThenUnbound() throws Exception {
        String phone = freshUser(true);
        open(a -> nav().toChangeUserPhone(a));
        assertTrue(driver.current instanceof ChangeUserPhoneActivity);
        assertTrue(driver.texts().contains(phone));
        phoneReads(R.id.user_current_phone);
        click(R.id.get_verificationcode_btn);
        AppDriver.runFor(500);
        type(R.id.user_verificationcode_edit, "1234");
        click(R.id.confirm_btn);
        waitFor(() -> driver.current.isFinishing());
        // After the code check, the new-phone screen is started with the checked code, here 1234,
        // under extra_key_vcode. This intent is kept so the same screen can be started again
        // later.
        Intent reset = nextStarted();
        assertNotNull("the checked code leads to the new phone screen", reset);
        assertEquals("1234", reset.getStringExtra("extra_key_vcode"));
        driver = new AppDriver();
        driver.start(reset);
        phoneReads(R.id.user_current_phone);
        type(R.id.new_user_phone, "13500000002");
        click(R.id.get_verificationcode_btn);
        AppDriver.runFor(500);
        assertEquals("验证码已发送", toast());
        assertFalse(driver.current.isFinishing());
        type(R.id.user_verificationcode_edit, "5678");
        click(R.id.confirm_btn);
        waitFor(() -> driver.current.isFinishing());
        assertEquals("13500000002", profile().getPhone());

        driver = new AppDriver();
        // A copy of the kept intent reopens the new-phone screen, this time to unbind rather than
        // change.
        driver.start(new Intent(reset));
        click(R.id.btn_unbind_phone);
        // the dialog's title and its confirm button both say 解除绑定: the button confirms
        android.widget.Button unbind = driver.roots().get(0).findViewById(R.id.dialog_confirm);
        assertEquals("解除绑定", unbind.getText().toString());
        unbind.performClick();
        AppDriver.idle();
        // The wait ends on either an emptied phone in the auth info or a finishing screen; the
        // toast and the stored phone are checked afterwards.
        waitFor(() -> "".equals(account().getAuthInfo().getPhone()) || driver.current.isFinishing());
        assertEquals("解绑成功", toast());
        assertEquals("", profile().getPhone());
    }

    @Test
    public void unbindDialogCopiesTheAccount() throws Exception {
        freshUser(true);
        open(a -> nav().toResetUserPhone(a, "1234"));
        click(R.id.btn_unbind_phone);
        android.view.View copy = find(driver.roots().get(0), "复制账号");
        assertNotNull("the unbind dialog offers to copy the account", copy);
        copy.performClick();
        android.content.ClipboardManager cm = (android.content.ClipboardManager)
                driver.current.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the account's user name.
        assertEquals(account().getAuthInfo().getUserName(), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
