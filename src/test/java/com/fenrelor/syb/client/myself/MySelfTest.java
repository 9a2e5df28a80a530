package com.fenrelor.syb.client.myself;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M1, M18, M21: the "我的" tab, hosted as HomeActivity hosts it (tab 4), and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MySelfTest extends AccountTestBase {
    private FragmentActivity tab;
    private MySelfFragment fragment;

    private void showTab() throws Exception {
        tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = MySelfFragment.newInstance();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        driver.current = tab;
        AppDriver.runFor(1000);
    }

    private String startedBy(int id) {
        View v = fragment.getView().findViewById(id);
        v.performClick();
        AppDriver.idle();
        Intent i = shadowOf(tab).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void guestSeesInvitationToLogIn() throws Exception {
        showTab();
        assertTrue(driver.texts().toString(), shows("登录领福利，折扣享不停"));
        assertEquals(LoginActivity.class.getName(), startedBy(R.id.login_btn));
        assertEquals(RegisterActivity.class.getName(), startedBy(R.id.register_btn));
        assertEquals("the coupons need a login", LoginActivity.class.getName(), startedBy(R.id.coupon_list));
    }

    @Test
    public void loggedInUserSeesProfileAndEntries() throws Exception {
        login();
        showTab();
        waitForText("测试玩家");
        assertTrue(driver.texts().toString(), shows("测试玩家"));
        assertEquals(CouponListActivity.class.getName(), startedBy(R.id.coupon_list));
        assertEquals(MyGameListActivity.class.getName(), startedBy(R.id.item_game));
        assertEquals(FeedBackActivity.class.getName(), startedBy(R.id.feed_back_view));
        assertEquals(WalletActivity.class.getName(), startedBy(R.id.wallet));
        assertEquals(SettingActivity.class.getName(), startedBy(R.id.account_setting_view));
        assertEquals(UserDetailInfoActivity.class.getName(), startedBy(R.id.user_icon_content));
        assertNotNull(startedBy(R.id.gift_package_list));
        assertNotNull(startedBy(R.id.account_appeal_view));
    }

    @Test
    public void shareAndCustomerService() throws Exception {
        login();
        showTab();
        fragment.getView().findViewById(R.id.connect_customer_service).performClick();
        AppDriver.idle();
        System.out.println("CS " + driver.texts());
        fragment.getView().findViewById(R.id.share_container).performClick();
        AppDriver.idle();
        System.out.println("SHARE " + driver.texts());
    }
}
