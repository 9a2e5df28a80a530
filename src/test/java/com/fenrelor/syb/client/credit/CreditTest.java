package com.fenrelor.syb.client.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.CateAreaTestBase;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditTest extends CateAreaTestBase {
    /** P3: the credits mall (/exchange/listgoodsforapp): the user's balance, then the goods; a prize opens its detail. */
    @Test
    public void creditsMall() throws Exception {
        login("tester");
        open(a -> nav().toCreditsPrizeList(a));
        waitForText("积分商城");
        waitForText("5元话费");
        assertTrue(shows("积分：") && shows("5积分"));
        tapRow("5元话费");
        assertTrue(((android.support.v4.app.FragmentActivity) driver.current).getSupportFragmentManager().getFragments().get(0) instanceof CreditPrizeDetailFragment);
    }

    /** P4 with P1, P2: a guest who exchanges is sent to log in; a user confirms, pays 5 credits, the history and the records list it, and the coupon is the user's. */
    @Test
    public void exchangeAPrize() throws Exception {
        open(a -> nav().toCreditsPrizeDetail(a, 1));
        waitForText("5元话费");
        driver.current.findViewById(R.id.exchange).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        login("tester");
        open(a -> nav().toCreditsPrizeDetail(a, 1));
        waitForText("5元话费");
        driver.current.findViewById(R.id.exchange).performClick();
        waitForText("确定兑换5元话费吗？");
        driver.tap("确定");
        waitForText("你已成功兑换5元话费");

        open(a -> nav().toMyCredits(a, 0));
        waitForText("收支明细");
        waitForText("5元话费");
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("-5"));
        open(a -> nav().toMyCredits(a, 1));
        waitForText("兑换：");
        // the record's time is when it was made
        assertTrue(String.valueOf(driver.texts()), driver.texts().stream().anyMatch(t -> t.startsWith("兑换：" + java.time.Year.now())));
        // the record unfolds the prize's terms
        tapRow("兑换：");
        waitForText("5元话费券，充值话费时抵扣5元");
        assertTrue(shows("5元话费券，充值话费时抵扣5元"));
        // a coupon prize's 查看 opens 我的优惠券, which holds the exchanged coupon
        assertTrue(driver.tap("查看"));
        assertTrue(driver.current instanceof com.fenrelor.syb.client.myself.coupon.CouponListActivity);
        waitForText("5元话费");
    }

    /** P4: a signed-in user with enough credits sees the prize's cost at the bottom, not the balance. */
    @Test
    public void prizeDetailShowsItsCostToAUser() throws Exception {
        login("tester");
        open(a -> nav().toCreditsPrizeDetail(a, 1));
        waitForText("5元话费");
        assertEquals("5积分", ((android.widget.TextView) driver.current.findViewById(R.id.bottom_credits)).getText().toString());
    }

    /** P5: a user without enough credits sees "积分不足", and the button leads to the credit center. */
    @Test
    public void notEnoughCreditsLeadsToCreditCenter() throws Exception {
        login("nophone");
        open(a -> nav().toCreditsPrizeDetail(a, 1));
        waitForText("积分不足");
        assertTrue(shows("赚积分"));
        driver.current.findViewById(R.id.exchange).performClick();
        assertEquals(CreditCenterActivity.class.getName(), started().getComponent().getClassName());
    }
}
