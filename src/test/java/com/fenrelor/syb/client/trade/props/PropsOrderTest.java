/*
 * Robolectric tests for ordering a prop, acting on a prop order's detail (cancel, confirm
 * receipt), filing an appeal and reading its record, all against the test server. orderForm() runs
 * init and login and opens the order form. until() runs the looper and follows started screens
 * until the hosting activity's "extra_fragment_class" extra names the wanted fragment, and it is
 * how each step after a submit is detected. Server orders P9001, P9002 and P9003 are opened by id,
 * each in a different state. get() reads raw server responses so the uploaded picture can be
 * compared byte for byte.
 */
package com.fenrelor.syb.client.trade.props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.EditText;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.TradeTestSupport;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.InputItemView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** X14 order a prop (the form's rules, the order made), X15 the order's detail it opens, cancelled or confirmed; X16 an appeal (its form, the rules page, its picture uploaded and the appeal submitted) and its record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PropsOrderTest {
    @After
    public void tearDown() {
        TradeTestSupport.cleanup();
    }

    /**
     * Runs init() and login() itself, so callers start from the loaded form with no setup of their
     * own.
     */
    private static AppDriver orderForm() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        // The last argument, 30f, is what the price row shows as ¥30 and what two items total as
        // ¥60 below.
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toPropsOrder(c, 1L, "b1", "10001", "传说武器", "/img/prop-1.png", "商家A", 1, 30f));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "道具订单"));
        return d;
    }

    /**
     * The fields are InputItemView widgets, so text goes in through setEditContent rather than an
     * EditText.
     */
    private static void fill(AppDriver d, int id, String text) {
        ((InputItemView) d.current.findViewById(id)).setEditContent(text);
    }

    @Test
    public void orderFormAsksForTheServer() throws Exception {
        // Only the count is filled, so the first check to fail is the missing server field.
        AppDriver d = orderForm();
        fill(d, R.id.item_num, "1");
        d.current.findViewById(R.id.submit).performClick();
        AppDriver.idle();
        assertEquals("请填写您所在游戏区服", TradeTestSupport.toast());
    }

    @Test
    public void wholePriceShowsNoDecimalsOnACommaLocale() throws Exception { // a device set to German writes 30,00
        // The default locale is kept so the finally block can restore it even if the test fails,
        // leaving later tests in the JVM unaffected.
        java.util.Locale old = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            AppDriver d = orderForm();
            // A whole price must show as "¥30" under the German locale, without ",00".
            assertEquals("¥30", ((android.widget.TextView) d.current.findViewById(R.id.price)).getText().toString());
        } finally {
            java.util.Locale.setDefault(old);
        }
    }

    @Test
    public void submittedOrderOpensItsDetail() throws Exception {
        AppDriver d = orderForm();
        fill(d, R.id.item_num, "2");
        fill(d, R.id.item_service, "1服");
        fill(d, R.id.item_game_name, "小明");
        fill(d, R.id.item_qq, "12345");
        fill(d, R.id.item_phone, "13800000000");
        d.current.findViewById(R.id.submit).performClick();
        // The submit goes through the server and then starts the detail screen, so until() both
        // waits and follows.
        until(d, PropsOrderDetailFragment.class);
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "小明"));
        assertTrue(d.texts().contains("订单详情"));
        assertTrue(d.texts().contains("1服"));
        // Two items at 30 each make the ¥60 total.
        assertTrue(String.valueOf(d.texts()), d.texts().contains("共2件，合计：¥60"));
        // X15: the new order awaits delivery and can be cancelled with a reason
        assertTrue(d.texts().contains("待发货"));
        // Opens the cancel dialog, whose first shown EditText takes the reason.
        TradeTestSupport.click(d, "取消订单");
        TradeTestSupport.type(d, "不想买了");
        TradeTestSupport.click(d, "确认");
        until(d, PropsCancelSuccessFragment.class);
        // The cancel success screen is now current and its text is checked.
        assertTrue(d.texts().contains("取消订单"));
    }

    @Test
    public void deliveredOrderIsConfirmedAndFinished() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        // P9001 is an order the server already has as delivered.
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toPropsOrderDetail(c, "P9001"));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "已发货"));
        TradeTestSupport.click(d, "确认收货");
        // Confirming receipt asks again in a dialog before anything is sent.
        TradeTestSupport.click(d, "确认");
        until(d, PropsConfirmReceiptSuccessFragment.class);
        assertTrue(d.texts().contains("完成订单"));
        // Reopening the detail reloads the order from the server, which must now report it
        // finished.
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toPropsOrderDetail(c, "P9001"));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "已完成"));
    }

    @Test
    public void appealIsCheckedAndSubmittedWithItsPicture() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toPropsOrderDetail(c, "P9002"));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "已发货"));
        TradeTestSupport.click(d, "订单申诉");
        until(d, PropsOrderAppealFragment.class);
        // the appeal rules: a web page
        d.current.findViewById(R.id.rule).performClick();
        Intent web = TradeTestSupport.next(d);
        assertTrue(String.valueOf(web), web != null && web.getStringExtra("url").contains("appeal"));
        // Each submit breaks one rule, in the order they are checked: the content is under 10
        // characters, then the contact is empty, then no picture is attached.
        submit(d, "没发货", "");
        assertEquals("请填写至少10个字的申诉说明", TradeTestSupport.toast());
        submit(d, "商家一直没有发货给我，请处理", "");
        assertEquals("请填写联系方式", TradeTestSupport.toast());
        submit(d, "商家一直没有发货给我，请处理", "12345");
        assertEquals("请上传至少一张图片", TradeTestSupport.toast());
        // a picture from the chooser the album opens shows in the grid
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = d.current.findViewById(R.id.img_list_view);
        // The grid's first cell holds the add button.
        grid.getChildAt(0).findViewById(R.id.add).performClick();
        AppDriver.idle();
        // The picker was started for a result, so its intent is what the result must be delivered
        // to.
        Intent chooser = shadowOf(d.current).getNextStartedActivityForResult().intent;
        java.io.File shot = new java.io.File(d.current.getCacheDir(), "appeal.png");
        // A real 40×40 PNG is written so the upload sends bytes that can be compared later.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file's Uri, as a picker would after a choice.
        shadowOf(d.current).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        AppDriver.idle();
        // The grid holds two entries once the picture is added.
        assertEquals(2, grid.getAdapter().getCount());
        // submitted: the picture goes up to the upload host the token names, then the appeal (1020) marks the order appealing
        d.current.findViewById(R.id.submit_appeal).performClick();
        until(d, PropsAppealSuccessFragment.class);
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toPropsOrderDetail(c, "P9002"));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "申诉中"));
        // The raw order JSON is read straight from the server, bypassing the app.
        String order = get("/trade-order/order-detail.shtml?id=P9002");
        // Captures only the "/img/…" tail of buyerAppealPic, whatever host comes before it.
        java.util.regex.Matcher pic = java.util.regex.Pattern.compile("\"buyerAppealPic\":\"[^\"]*(/img/[^\"]+)\"").matcher(order);
        assertTrue(order, pic.find());
        assertTrue("the server keeps the picture", java.util.Arrays.equals(java.nio.file.Files.readAllBytes(shot.toPath()), get(pic.group(1)).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)));
    }

    /**
     * ISO-8859-1 turns each byte into exactly one char, so getBytes with the same charset gives
     * back the response's exact bytes.
     */
    private static String get(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().url() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        }
    }

    /**
     * Sets both fields and taps submit, and leaves checking the resulting toast to the caller.
     */
    private static void submit(AppDriver d, String content, String contact) {
        ((EditText) d.current.findViewById(R.id.edit_content)).setText(content);
        ((EditText) d.current.findViewById(R.id.contact)).setText(contact);
        d.current.findViewById(R.id.submit_appeal).performClick();
        AppDriver.idle();
    }

    @Test
    public void appealingOrderShowsItsAppealRecord() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        // P9003 is already in appeal on the server, so it offers its appeal record.
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toPropsOrderDetail(c, "P9003"));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "申诉中"));
        TradeTestSupport.click(d, "申诉记录");
        until(d, PropsAppealRecordFragment.class);
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "商家发来的道具不对，请核实处理"));
    }

    /** Runs the looper and follows the started screens until this fragment's screen is shown. */
    private static void until(AppDriver d, Class<?> fragment) throws Exception {
        // Waits up to 10 s (100 × 100 ms) and follows each round, because one screen may start the
        // next.
        for (int i = 0; i < 100 && !fragment.getName().equals(d.current.getIntent().getStringExtra("extra_fragment_class")); i++) {
            AppDriver.runFor(100);
            d.follow();
        }
        // The message holds the last toast and the screen's texts, so a failure shows which rule
        // or error stopped the flow.
        assertEquals(TradeTestSupport.toast() + d.texts(), fragment.getName(), d.current.getIntent().getStringExtra("extra_fragment_class"));
    }
}
