/*
 * Drives the sale publish service inside Robolectric and checks how its outcome reaches a screen.
 * publish registers a listener on a fresh screen through TradePublishNotifier and starts the
 * service. It then runs the started intent's work directly by calling onHandleIntent on a service
 * built by Robolectric. Success and failure intents that the listener hears land in results. The
 * tests then check the success broadcast's action and parcelled game info, or, for a guest, that
 * the login screen was started.
 */
package com.fenrelor.syb.client.trade.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.client.trade.TradeTestSupport;
import com.fenrelor.syb.model.TradeGameInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.TradeItem;
import unnamed.TradePublishNotifier;

/** The publish service: posts a sale in the background; its result reaches the screen through the trade broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class TradePublishServiceTest {
    @After
    public void tearDown() {
        TradeTestSupport.cleanup();
    }

    /**
     * Filled by the listener in publish. JUnit makes a new test instance for each test, so each
     * test starts with an empty list.
     */
    private final List<Intent> results = new ArrayList<>();

    private Activity publish(TradeItem item) throws Exception {
        // the notifier keeps its receiver in a static across screens: start from none, as a fresh process does
        TradePublishNotifier.unregister(AppDriver.context());
        Activity screen = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        TradePublishNotifier.showWithListener(screen, new TradePublishNotifier.TradeNotificationListener() {
            @Override
            public void onFail(Intent intent) {
                results.add(intent);
            }

            @Override
            public void onProgress(Intent intent) {
            }

            @Override
            public void onSuccess(Intent intent) {
                results.add(intent);
            }
        });
        TradePublishService.start(screen, item, 1);
        // Starting the service only records its intent on the screen's shadow. That intent is
        // taken back here so the service can be run by hand with the same extras.
        Intent started = org.robolectric.Shadows.shadowOf(screen).getNextStartedService();
        // the IntentService's worker, run here
        Robolectric.buildIntentService(TradePublishService.class, started).create().get().onHandleIntent(started);
        // Waits for the first result for at most 30 rounds of 100 ms. A run that yields nothing
        // falls through after the last round and leaves results empty.
        for (int i = 0; i < 30 && results.isEmpty(); i++) {
            AppDriver.runFor(100);
        }
        return screen;
    }

    private static TradeItem item() {
        TradeItem item = new TradeItem("出售满级号", 100011, "双线1服", 8800, "全套装备", new ArrayList<>(), new ArrayList<>());
        item.setGameName("星辰战纪");
        return item;
    }

    @Test
    public void publishedSaleComesBackAsSuccessBroadcast() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        publish(item());
        // Both onFail and onSuccess add to results, so the size only shows that one answer came;
        // the action check tells which one it was.
        assertEquals(1, results.size());
        assertEquals("com.fenrelor.syb.client.trade.service.trade_notification_success", results.get(0).getAction());
        TradeGameInfo info = results.get(0).getParcelableExtra("extra_trade_game_info");
        assertNotNull(info);
        assertEquals("出售满级号", info.getTitle());
        // Passes whether the loading dialog was never created or was created and then dismissed.
        assertTrue(TradePublishNotifier.loadingDialog == null || !TradePublishNotifier.loadingDialog.isShowing());
    }

    @Test
    public void guestPublishingIsSentToLogin() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.logout();
        publish(item());
        Intent login = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(com.fenrelor.syb.client.myself.LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
