/*
 * Checks that opening a gift package as a guest goes through the login screen first, then lands on
 * the package itself. After the login, the test claims the package and copies its code. The run
 * ends by reading the copied code back from the system clipboard.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A gift package: the login in front of it, then the package and its claim. */
@RunWith(RobolectricTestRunner.class)
public class GiftPkgDetailTest {
    @Test
    public void loginThenClaimThePackage() throws Exception { // D6
        // GameScreens.open clears any earlier login, so this navigation always starts as a guest
        // and the login screen is expected in front of the package.
        AppDriver d = GameScreens.open(a -> NavigationUtil.getInstance().toGiftPkgDetail(a, 1, "com.example.game.star", false));
        assertEquals(LoginActivity.class, d.current.getClass());
        ((EditText) d.current.findViewById(R.id.user_account_edit)).setText("tester");
        ((EditText) d.current.findViewById(R.id.user_pwd_edit)).setText("123456");
        d.current.findViewById(R.id.login_btn).performClick();
        // The login answer arrives asynchronously, so this polls up to 20 times at 300 ms each
        // (about 6 s), following whatever activity was started, until the package screen is
        // current.
        for (int i = 0; i < 20 && !(d.current instanceof GiftPkgDetailActivity); i++) {
            AppDriver.runFor(300);
            d.follow();
        }
        assertEquals(GiftPkgDetailActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "新手礼包"));
        assertTrue(d.tap("领取礼包"));
        // The claim's answer carries the package code, which the screen shows only after the
        // server replies, hence the polling check.
        assertTrue(GameScreens.shows(d, "GIFT-1-10001"));
        assertTrue(d.tap("复制礼包码"));
        // The copied code is read from the app's clipboard service, so the check covers the real
        // copy and not just the text on screen.
        ClipboardManager clip = (ClipboardManager) AppDriver.context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-1-10001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
