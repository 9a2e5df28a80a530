package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;

import android.widget.EditText;
import com.fenrelor.syb.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {
    @Test
    public void loginButtonLogsIn() throws Exception {
        open(a -> nav().toLogin(a, true));
        assertTrue(driver.current instanceof LoginActivity);
        ((EditText) driver.current.findViewById(R.id.user_account_edit)).setText("tester");
        ((EditText) driver.current.findViewById(R.id.user_pwd_edit)).setText("123456");
        driver.current.findViewById(R.id.login_btn).performClick();
        waitFor(() -> !account().isGuest());
        assertFalse(account().isGuest());
        assertTrue(driver.current.isFinishing());
    }
}
